/*
 * Runs the forgot-password screen, where the user enters an email or mobile number to recover an
 * account. The ViewModel's register UI state picks which panel shows: the email form, the mobile
 * form, or one of two "not existed" messages that are inflated from view stubs when first needed.
 * The positive button either sends the trimmed input from the visible form to the ViewModel for
 * validation, or asks it to return to the form from a message. A successful validation navigates
 * to account verification with the register data in a bundle.
 */
package com.elteto.ui.register.enteraccount.forgotpassword

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v7.widget.AppCompatSpinner
import android.view.ViewStub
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

class EnterAccountForgotPasswordFragment
    : BaseEnterAccountFragment() {

    // Must be injected before viewModel is first read, because the lazy block below uses it on
    // that first access.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    // Scoped to this fragment; after the first access every read returns the same instance.
    override val viewModel: EnterAccountForgotPasswordViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        )[EnterAccountForgotPasswordViewModel::class.java]
    }

    // The super call runs first, then each branch shows one panel and hides the other three, so a
    // state change never leaves two panels visible.
    override fun onUiStateChanged(registerUiState: RegisterUiState) {
        super.onUiStateChanged(registerUiState)

        when (registerUiState) {
            is RegisterUiState.EnterEmailForgotPassword -> {
                view!!.findViewById<FrameLayout>(R.id.layoutEnterEmail)?.let {
                    it.visible()
                }
                view!!.findViewById<LinearLayout>(R.id.layoutEnterMobileNumber)?.let {
                    it.gone()
                }
                // The "not existed" TextViews are missing until their ViewStub inflates, so this
                // lookup can return null and ?.let then skips it.
                view!!.findViewById<TextView>(R.id.layoutEmailNotExisted)?.let {
                    it.gone()
                }
                view!!.findViewById<TextView>(R.id.layoutMobileNumberNotExisted)?.let {
                    it.gone()
                }
                view!!.findViewById<OptionLoginView>(R.id.optionLoginView).visible()
                // The first argument is true here and false in the mobile branch; otherwise the
                // two branches match.
                view!!.findViewById<OptionLoginView>(R.id.optionLoginView).changeOption(true, false)
            }

            is RegisterUiState.EnterMobileNumberForgotPassword -> {
                view!!.findViewById<LinearLayout>(R.id.layoutEnterMobileNumber)?.let {
                    it.visible()
                }
                view!!.findViewById<FrameLayout>(R.id.layoutEnterEmail)?.let {
                    it.gone()
                }
                view!!.findViewById<TextView>(R.id.layoutEmailNotExisted)?.let {
                    it.gone()
                }
                view!!.findViewById<TextView>(R.id.layoutMobileNumberNotExisted)?.let {
                    it.gone()
                }
                view!!.findViewById<OptionLoginView>(R.id.optionLoginView).visible()
                view!!.findViewById<OptionLoginView>(R.id.optionLoginView).changeOption(false, false)
            }

            is RegisterUiState.EmailNotExisted -> {
                // A ViewStub leaves the hierarchy once it inflates, so on later visits the stub
                // lookup returns null, while before inflation the TextView lookup returns null.
                // showViewStub receives both results.
                showViewStub(
                    view!!.findViewById<ViewStub>(R.id.viewStubEmailNotExisted),
                    view!!.findViewById<TextView>(R.id.layoutEmailNotExisted)
                )

                view!!.findViewById<FrameLayout>(R.id.layoutEnterEmail)?.let {
                    it.gone()
                }
                view!!.findViewById<LinearLayout>(R.id.layoutEnterMobileNumber)?.let {
                    it.gone()
                }
                view!!.findViewById<TextView>(R.id.layoutMobileNumberNotExisted)?.let {
                    it.gone()
                }
                // The option switcher is hidden, so from a message the only way back to a form is
                // the positive button.
                view!!.findViewById<OptionLoginView>(R.id.optionLoginView).gone()
            }

            is RegisterUiState.MobileNumberNotExisted -> {
                showViewStub(
                    view!!.findViewById<ViewStub>(R.id.viewStubMobileNumberNotExisted),
                    view!!.findViewById<TextView>(R.id.layoutMobileNumberNotExisted)
                )

                view!!.findViewById<FrameLayout>(R.id.layoutEnterEmail)?.let {
                    it.gone()
                }
                view!!.findViewById<LinearLayout>(R.id.layoutEnterMobileNumber)?.let {
                    it.gone()
                }
                view!!.findViewById<TextView>(R.id.layoutEmailNotExisted)?.let {
                    it.gone()
                }
                view!!.findViewById<OptionLoginView>(R.id.optionLoginView).gone()
            }
            else -> {}
        }
    }

    override fun onClickPositiveButton() {
        // A null state or any other state falls to the empty else branch: the button does nothing.
        when (viewModel.uiStateLiveData.value) {
            // States are matched by equality here, unlike the is checks in onUiStateChanged.
            RegisterUiState.EnterEmailForgotPassword -> {
                // Focus is cleared and the keyboard hidden before the input is read and validation
                // starts.
                view!!.findViewById<TextInputEditText>(R.id.etEmail).clearFocus()
                view!!.findViewById<TextInputEditText>(R.id.etEmail).hideKeyBoard()
                val email = view!!.findViewById<TextInputEditText>(R.id.etEmail).text?.trim().toString()

                viewModel.validateEmail(email)
            }

            RegisterUiState.EnterMobileNumberForgotPassword -> {
                view!!.findViewById<TextInputEditText>(R.id.etMobileNumber).clearFocus()
                view!!.findViewById<TextInputEditText>(R.id.etMobileNumber).hideKeyBoard()
                // The country code is taken from the adapter at the spinner's selected position.
                val countryCode = countryCodeAdapter.getCountryCode(
                    view!!.findViewById<AppCompatSpinner>(R.id.spinnerCountryCode).selectedItemPosition
                )
                val mobile = view!!.findViewById<TextInputEditText>(R.id.etMobileNumber).text?.trim().toString()

                viewModel.validateMobileNumber(countryCode, mobile)
            }

            RegisterUiState.EmailNotExisted -> {
                // In a message state the button does not validate anything; the ViewModel is asked
                // to return to the matching form.
                viewModel.onEnterEmailAgain()
            }

            RegisterUiState.MobileNumberNotExisted -> {
                viewModel.onEnterMobileAgain()
            }
            else -> {}
        }
    }

    // The negative button always acts as back, whatever the current state.
    override fun onClickNegativeButton() {
        onBackPressed()
    }

    // The data is bundled under the "REGISTER_DATA" key. If getParentActivity() or its
    // navController is null, the safe calls skip navigation without an error.
    override fun onValidateSuccessfully(registerData: RegisterData) {
        val bundle = Bundle()
        bundle.putParcelable("REGISTER_DATA", registerData)

        getParentActivity()?.navController?.navigate(
            R.id.action_forgotPasswordFragment_to_accountVerificationForgotPasswordFragment,
            bundle
        )
    }

    // Action id for back navigation, which leads to the login destination.
    override fun getActionBack(): Int {
        return R.id.action_forgotPasswordFragment_to_loginFragment
    }

    // Layout resource holding this screen's forms and stubs.
    override fun getSubLayoutId(): Int {
        return R.layout.layout_forgot_password_enter_account
    }
}
