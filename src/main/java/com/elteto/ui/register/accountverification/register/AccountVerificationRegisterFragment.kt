/*
 * Shows the shared account-verification screen for registration by handing its base class the
 * registration view model. When the base class moves on, the current register data goes as a
 * parcelable under "REGISTER_DATA" to the enter-password destination. Back leads to the login
 * destination.
 */
package com.elteto.ui.register.accountverification.register

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle

import com.elteto.R
import com.elteto.ui.register.accountverification.BaseAccountVerificationFragment
import com.elteto.ui.register.accountverification.BaseAccountVerificationViewModel

import javax.inject.Inject

class AccountVerificationRegisterFragment : BaseAccountVerificationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the view model is built on first use, after injection has set viewModelFactory;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private val registerViewModel: AccountVerificationRegisterViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AccountVerificationRegisterViewModel::class.java)
    }

    override fun getViewModel(): BaseAccountVerificationViewModel {
        return registerViewModel
    }

    override fun goToEnterPasswordScreen() {
        // This value can be null, and then null is what goes into the bundle.
        val registerData = registerViewModel.registerDataLiveData.value

        val bundle = Bundle()
        bundle.putParcelable("REGISTER_DATA", registerData)
        // If the parent activity or its navController is null, no navigation happens and nothing
        // is reported.
        getParentActivity()?.navController?.navigate(
            R.id.action_accountVerificationRegisterFragment_to_enterPasswordFragment,
            bundle
        )
    }

    override fun getActionBack() = R.id.action_accountVerificationRegisterFragment_to_loginFragment
}
