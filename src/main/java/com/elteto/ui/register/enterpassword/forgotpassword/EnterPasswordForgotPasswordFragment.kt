/*
 * Plugs the forgot-password view model into the shared enter-password screen and sets where it
 * leads: forward to the change-password success screen carrying the register data, or back to
 * login. The view model is built lazily through the injected factory.
 */
package com.elteto.ui.register.enterpassword.forgotpassword

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.os.Parcelable
import com.elteto.R
import com.elteto.ui.register.RegisterData
import com.elteto.ui.register.enterpassword.BaseEnterPasswordFragment
import com.elteto.ui.register.enterpassword.BaseEnterPasswordViewModel
import javax.inject.Inject

class EnterPasswordForgotPasswordFragment : BaseEnterPasswordFragment() {
    /**
     * Lazy, so the factory is read on first use only; touching the view model before injection
     * sets viewModelFactory throws UninitializedPropertyAccessException.
     */
    private val enterPasswordViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
                .get(EnterPasswordForgotPasswordViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: BaseEnterPasswordViewModel
        get() = enterPasswordViewModel

    override fun goToNextScreen() {
        val value: RegisterData? = enterPasswordViewModel.registerDataLiveData.value
        val data = Bundle()
        // The cast throws ClassCastException if the held RegisterData is not Parcelable; a null
        // value passes through and is stored as null under the key.
        data.putParcelable("REGISTER_DATA", value as Parcelable?)
        // Safe calls mean navigation is silently skipped when there is no parent activity or it
        // has no nav controller.
        getParentActivity()?.navController?.navigate(R.id.action_enterPasswordForgotPasswordFragmentFragment_to_changePasswordSuccessFragment, data)
    }

    override fun getActionBack(): Int {
        return R.id.action_enterPasswordForgotPasswordFragment_to_loginFragment
    }
}
