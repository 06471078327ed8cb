/*
 * Shared screen logic for a registration step where the user types a password twice. It passes the
 * fragment arguments to the view model and observes its loading, error, UI-state and validation
 * LiveData. Each validation code becomes either an inline error message or, on VALIDATED, a call
 * to the subclass's goToNextScreen. The positive button submits both trimmed fields for validation
 * while the state is EnterPassword. While the state is SetupError, it instead hides the
 * setup-error layout and asks the view model to retry.
 */
package com.elteto.ui.register.enterpassword

import android.support.design.widget.TextInputEditText
import android.widget.TextView
import com.elteto.R
import com.elteto.common.extension.afterTextChanged
import com.elteto.common.extension.gone
import com.elteto.common.extension.hideKeyBoard
import com.elteto.common.extension.observe
import com.elteto.common.extension.setOnClickActionDoneListener
import com.elteto.common.extension.visible
import com.elteto.ui.register.BaseRegisterFragment
import com.elteto.ui.register.RegisterUiState
import kotlinx.android.synthetic.main.layout_register_enter_password.*

abstract class BaseEnterPasswordFragment : BaseRegisterFragment() {

    // Supplied by each subclass; every observer and action here goes through it, so it must be
    // available before initLiveData and initData run.
    abstract val viewModel: BaseEnterPasswordViewModel

    abstract fun goToNextScreen()

    override fun getSubLayoutId(): Int = R.layout.layout_register_enter_password

    override fun initLiveData() {
        observe(viewModel.loadingLiveData, this::changeVisibilityLoading)
        observe(viewModel.errorLiveData, this::showMessageError)
        observe(viewModel.uiStateLiveData, this::onUiStateChanged)
        observe(viewModel.validatePasswordLiveData, this::onValidatePassword)
    }

    override fun initView() {
        super.initView()
        // Editing either field hides the single shared error label, so a message clears as soon as
        // the user changes the input it described.
        etEnterPassword.afterTextChanged { tvErrorPassword.gone() }
        etReenterPassword.afterTextChanged { tvErrorPassword.gone() }
        // The keyboard Done action on the second field submits exactly as the positive button
        // does.
        etReenterPassword.setOnClickActionDoneListener { onClickPositiveButton() }
    }

    override fun initData() {
        viewModel.getArguments(arguments)
    }

    override fun onUiStateChanged(registerUiState: RegisterUiState) {
        super.onUiStateChanged(registerUiState)
        when (registerUiState) {
            RegisterUiState.SetupError -> showSetupErrorLayout(true)
            else -> Unit
        }
    }

    override fun onClickPositiveButton() {
        super.onClickPositiveButton()
        // The button's meaning depends on the current UI state; in any other state it does nothing
        // beyond the base behaviour.
        when (viewModel.uiStateLiveData.value) {
            RegisterUiState.EnterPassword -> {
                etEnterPassword.hideKeyBoard(true)
                etReenterPassword.hideKeyBoard(true)
                // Surrounding whitespace is trimmed, so a field holding only spaces reaches the
                // view model as empty and fails the empty check.
                val password = etEnterPassword.text?.trim().toString()
                val confirmedPassword = etReenterPassword.text?.trim().toString()
                viewModel.validatePassword(password, confirmedPassword)
            }
            RegisterUiState.SetupError -> {
                showSetupErrorLayout(false)
                viewModel.tryAgainAfterError()
            }
            else -> Unit
        }
    }

    // Values with no branch here leave the screen unchanged.
    private fun onValidatePassword(validateValue: Int) {
        when (validateValue) {
            BaseEnterPasswordViewModel.VALIDATED -> goToNextScreen()
            BaseEnterPasswordViewModel.ERROR_PASSWORD_EMPTY -> {
                tvErrorPassword.visible()
                tvErrorPassword.setText(R.string.register_error_password_empty)
            }
            BaseEnterPasswordViewModel.ERROR_CONFIRMED_PASSWORD_EMPTY -> {
                tvErrorPassword.visible()
                tvErrorPassword.setText(R.string.register_error_confirmed_password_empty)
            }
            BaseEnterPasswordViewModel.ERROR_PASSWORD_REQUIREMENT_NOT_MET -> {
                tvErrorPassword.visible()
                tvErrorPassword.setText(R.string.register_error_password_requirement_not_met)
            }
            BaseEnterPasswordViewModel.ERROR_PASSWORD_MISMATCH -> {
                tvErrorPassword.visible()
                tvErrorPassword.setText(R.string.register_error_password_mismatch)
            }
        }
    }
}
