/*
 * Forgot-password variant of the code-entry screen. It hands the base fragment its own view model
 * and chooses where the screen goes: the enter-password screen with the register data in a bundle,
 * or the login screen on back.
 */
package com.elteto.ui.register.accountverification.forgotpassword

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle

import com.elteto.R
import com.elteto.ui.register.RegisterData
import com.elteto.ui.register.accountverification.BaseAccountVerificationFragment
import com.elteto.ui.register.accountverification.BaseAccountVerificationViewModel

import javax.inject.Inject

class AccountVerificationForgotPasswordFragment : BaseAccountVerificationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is lazy, so viewModelFactory must be injected before getViewModel or
     * goToEnterPasswordScreen first runs; later calls reuse the same instance.
     */
    private val forgotPasswordViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AccountVerificationForgotPasswordViewModel::class.java]
    }

    override fun getViewModel(): BaseAccountVerificationViewModel {
        return forgotPasswordViewModel
    }

    override fun goToEnterPasswordScreen() {
        // go to create password
        val registerData: RegisterData? = forgotPasswordViewModel.registerDataLiveData.value
        val bundle = Bundle()
        bundle.putParcelable("REGISTER_DATA", registerData)

        // If there is no parent activity, or it has no navController, nothing happens and the
        // screen stays where it is.
        getParentActivity()?.apply {
            val navController = navController
            navController?.navigate(
                    R.id.action_accountVerificationForgotPasswordFragment_to_enterPasswordForgotPasswordFragment,
                    bundle)
        }
    }

    override fun getActionBack(): Int {
        return R.id.action_accountVerificationForgotPasswordFragment_to_loginFragment
    }
}
