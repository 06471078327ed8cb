/*
 * Shows the register step where the user enters an email or a mobile number, reacting to the view
 * model's UI state and register data through overridden callbacks. Each UI state shows one panel
 * and hides the others. The positive and negative buttons read the current state to decide whether
 * to validate input, return to entry, go back, or open forgot password. A successful validation
 * arrives in onValidateSuccessfully, which moves on to account verification with the register data
 * in a bundle.
 */
package com.elteto.ui.register.enteraccount.register

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v7.widget.AppCompatSpinner
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.elteto.R
import com.elteto.common.extension.gone
import com.elteto.common.extension.hideKeyBoard
import com.elteto.common.extension.visible
import com.elteto.common.view.OptionLoginView
import com.elteto.ui.register.RegisterData
import com.elteto.ui.register.RegisterUiState
import com.elteto.ui.register.enteraccount.BaseEnterAccountFragment

import javax.inject.Inject

class EnterAccountRegisterFragment : BaseEnterAccountFragment() {

    override fun getSubLayoutId() = R.layout.layout_register_enter_account
    override fun getActionBack(): Int = R.id.action_enterAccountFragment_to_loginFragment

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, so viewModelFactory must be injected before anything reads
     * viewModel; the instance is scoped to this fragment.
     */
    override val viewModel: EnterAccountRegisterViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(EnterAccountRegisterViewModel::class.java) }

    override fun onUiStateChanged(registerUiState: RegisterUiState) {
        // The base handling runs first. Only the four states below change visibility here; any
        // other state leaves the views as they are.
        super.onUiStateChanged(registerUiState)
        when (registerUiState) {
            is RegisterUiState.EnterEmail -> {
                view?.let {
                    it.findViewById<FrameLayout>(R.id.layoutEnterEmail)?.visible()
                    it.findViewById<LinearLayout>(R.id.layoutEnterMobileNumber)?.gone()
                    it.findViewById<TextView>(R.id.layoutEmailAlreadyUsed)?.gone()
                    it.findViewById<TextView>(R.id.layoutMobileNumberAlreadyUsed)?.gone()
                    it.findViewById<OptionLoginView>(R.id.optionLoginView).visible()
                    // The email and mobile states differ only in which entry panel is shown and in
                    // the first argument passed to changeOption.
                    it.findViewById<OptionLoginView>(R.id.optionLoginView).changeOption(true, false)
                }
            }
            is RegisterUiState.EnterMobileNumber -> {
                view?.let {
                    it.findViewById<LinearLayout>(R.id.layoutEnterMobileNumber)?.visible()
                    it.findViewById<FrameLayout>(R.id.layoutEnterEmail)?.gone()
                    it.findViewById<TextView>(R.id.layoutEmailAlreadyUsed)?.gone()
                    it.findViewById<TextView>(R.id.layoutMobileNumberAlreadyUsed)?.gone()
                    it.findViewById<OptionLoginView>(R.id.optionLoginView).visible()
                    it.findViewById<OptionLoginView>(R.id.optionLoginView).changeOption(false, false)
                }
            }
            is RegisterUiState.EmailAlreadyUsed -> {
                // The already-used message is passed to showViewStub both as its stub and as its
                // inflated layout. Every other panel and the option switch are then hidden, so
                // only the message remains.
                showViewStub(view?.findViewById(R.id.viewStubEmailAlreadyUsed), view?.findViewById(R.id.layoutEmailAlreadyUsed))
                view?.let {
                    it.findViewById<FrameLayout>(R.id.layoutEnterEmail)?.gone()
                    it.findViewById<LinearLayout>(R.id.layoutEnterMobileNumber)?.gone()
                    it.findViewById<TextView>(R.id.layoutMobileNumberAlreadyUsed)?.gone()
                    it.findViewById<OptionLoginView>(R.id.optionLoginView).gone()
                }
            }
            is RegisterUiState.MobileNumberAlreadyUsed -> {
                showViewStub(view?.findViewById(R.id.viewStubMobileNumberAlreadyUsed), view?.findViewById(R.id.layoutMobileNumberAlreadyUsed))
                view?.let {
                    it.findViewById<FrameLayout>(R.id.layoutEnterEmail)?.gone()
                    it.findViewById<LinearLayout>(R.id.layoutEnterMobileNumber)?.gone()
                    it.findViewById<TextView>(R.id.layoutEmailAlreadyUsed)?.gone()
                    it.findViewById<OptionLoginView>(R.id.optionLoginView).gone()
                }
            }
            else -> {}
        }
    }

    override fun onRegisterDataChanged(registerData: RegisterData) {
        // The cast is chosen by the current UI state, not by the data's own type, so data of the
        // other kind arriving in an entry state throws ClassCastException; changeFlow in the view
        // model sets state and data together so they match.
        when (viewModel.uiStateLiveData.value) {
            RegisterUiState.EnterEmail -> {
                view?.findViewById<TextInputEditText>(R.id.etEmail)?.setText((registerData as RegisterData.Email).email)
            }
            RegisterUiState.EnterMobileNumber -> {
                view?.let {
                    val mobileNumberData = registerData as RegisterData.MobileNumber
                    it.findViewById<TextInputEditText>(R.id.etMobileNumber)?.setText(mobileNumberData.mobileNumber)
                    // An empty number, as in the fresh data created by changeFlow, also resets the
                    // country spinner to its first entry.
                    if (mobileNumberData.mobileNumber.isEmpty())
                        it.findViewById<AppCompatSpinner>(R.id.spinnerCountryCode).setSelection(0)
                }
            }
            else -> {}
        }
    }

    override fun onClickPositiveButton() {
        when (viewModel.uiStateLiveData.value) {
            RegisterUiState.EnterEmail -> {
                view?.findViewById<TextInputEditText>(R.id.etEmail)?.clearFocus()
                view?.findViewById<TextInputEditText>(R.id.etEmail)?.hideKeyBoard()
                viewModel.validateEmail(view?.findViewById<TextInputEditText>(R.id.etEmail)?.text?.trim().toString())
            }
            RegisterUiState.EnterMobileNumber -> {
                view?.findViewById<TextInputEditText>(R.id.etMobileNumber)?.clearFocus()
                view?.findViewById<TextInputEditText>(R.id.etMobileNumber)?.hideKeyBoard()
                // The country code comes from the adapter entry at the spinner's selected
                // position, and this branch requires the view to exist.
                val countryCode = countryCodeAdapter.getCountryCode(view!!.findViewById<AppCompatSpinner>(R.id.spinnerCountryCode).selectedItemPosition)
                val mobileNumber = view?.findViewById<TextInputEditText>(R.id.etMobileNumber)?.text?.trim().toString()
                viewModel.validateMobileNumber(countryCode, mobileNumber)
            }
            RegisterUiState.EmailAlreadyUsed -> {
                // In the already-used states the positive button returns to the matching entry
                // state rather than validating.
                viewModel.onEnterEmailAgain()
            }

            RegisterUiState.MobileNumberAlreadyUsed -> {
                viewModel.onEnterMobileAgain()
            }
            else -> {}
        }
    }

    override fun onClickNegativeButton() {
        when (viewModel.uiStateLiveData.value) {
            RegisterUiState.EnterEmail, RegisterUiState.EnterMobileNumber -> {
                // The negative button means back while entering an account, but forgot password
                // once the account is known to be taken.
                onBackPressed()
            }
            RegisterUiState.EmailAlreadyUsed, RegisterUiState.MobileNumberAlreadyUsed -> {
                goToForgotPasswordScreen()
            }
            else -> {}
        }
    }

    private fun goToForgotPasswordScreen() {
        // This value holds the conflicting account, which the view model writes before posting the
        // already-used state.
        val registerData = viewModel.registerDataLiveData.value
        val bundle = Bundle()
        bundle.putParcelable("REGISTER_DATA", registerData)
        getParentActivity()?.navController?.navigate(R.id.action_enterAccountFragment_to_forgotPasswordFragment, bundle)
    }

    /**
     * Receives the data holding the validated account, which travels under the same REGISTER_DATA
     * key used for forgot password.
     */
    override fun onValidateSuccessfully(registerData: RegisterData) {
        val bundle = Bundle()
        bundle.putParcelable("REGISTER_DATA", registerData)
        getParentActivity()?.navController?.navigate(R.id.action_enterAccountFragment_to_accountVerificationFragment, bundle)
    }
}
