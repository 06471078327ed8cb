/*
 * Validates a password and its confirmation for the registration flow and reports the first
 * failing check as an integer code through validatePasswordLiveData. A password that passes every
 * check goes to the subclass's onPasswordValidated. Both argument loading and retry put the UI
 * state back to EnterPassword.
 */
package com.elteto.ui.register.enterpassword

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle
import com.elteto.common.utils.LoginUtils
import com.elteto.ui.register.BaseRegisterViewModel
import com.elteto.ui.register.RegisterUiState

abstract class BaseEnterPasswordViewModel : BaseRegisterViewModel() {

    protected val _validatePasswordLiveData = MutableLiveData<Int>()
    val validatePasswordLiveData: LiveData<Int> = _validatePasswordLiveData

    override fun getArguments(bundle: Bundle?) {
        super.getArguments(bundle)
        _uiStateLiveData.value = RegisterUiState.EnterPassword
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so password "abc" with an empty
     * confirmation yields 1. That holds even if "abc" would fail LoginUtils.isValidPassword and
     * otherwise yield 2.
     */
    open fun validatePassword(password: String, confirmedPassword: String) {
        when {
            password.length == 0 -> _validatePasswordLiveData.value = BaseEnterPasswordViewModel.ERROR_PASSWORD_EMPTY
            confirmedPassword.length == 0 -> _validatePasswordLiveData.value = BaseEnterPasswordViewModel.ERROR_CONFIRMED_PASSWORD_EMPTY
            !LoginUtils.isValidPassword(password) -> _validatePasswordLiveData.value = BaseEnterPasswordViewModel.ERROR_PASSWORD_REQUIREMENT_NOT_MET
            password != confirmedPassword -> _validatePasswordLiveData.value = BaseEnterPasswordViewModel.ERROR_PASSWORD_MISMATCH
            else -> onPasswordValidated(password)
        }
    }

    abstract fun onPasswordValidated(password: String)

    fun tryAgainAfterError() {
        _uiStateLiveData.value = RegisterUiState.EnterPassword
    }

    /**
     * These codes are matched by the fragment's onValidatePassword, so each value must stay
     * distinct.
     */
    companion object {
        const val ERROR_PASSWORD_EMPTY = 0
        const val ERROR_CONFIRMED_PASSWORD_EMPTY = 1
        const val ERROR_PASSWORD_REQUIREMENT_NOT_MET = 2
        const val ERROR_PASSWORD_MISMATCH = 3

        const val VALIDATED = 4
    }
}
