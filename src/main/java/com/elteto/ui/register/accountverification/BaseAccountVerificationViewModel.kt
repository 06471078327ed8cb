/*
 * Shared view model for the code-entry step of the register flows. It picks email or mobile states
 * by isEmailFlow once the base class has read its arguments. getArguments, onClickBack and
 * tryAgainAfterError all reset the screen to the matching verify state. getUserName reads register
 * data kept by the base class, so it is called only after getArguments has filled that data for
 * the same flow. Subclasses supply code checking and resending.
 */
package com.elteto.ui.register.accountverification

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.os.Bundle

import com.elteto.ui.register.BaseRegisterViewModel
import com.elteto.ui.register.RegisterData
import com.elteto.ui.register.RegisterUiState

abstract class BaseAccountVerificationViewModel : BaseRegisterViewModel() {

    companion object {
        const val OTP_LENGTH = 6
    }

    protected val _invalidOtpLiveData = MutableLiveData<Boolean>()
    /**
     * The identity map gives observers a read-only view, so only this class and its subclasses
     * write the mutable source.
     */
    val invalidOtpLiveData: LiveData<Boolean> = Transformations.map(_invalidOtpLiveData) { it }

    override fun getArguments(bundle: Bundle?) {
        super.getArguments(bundle)
        if (isEmailFlow()) {
            _uiStateLiveData.value = RegisterUiState.VerifyEmail
        } else {
            _uiStateLiveData.value = RegisterUiState.VerifyMobileNumber
        }
    }

    protected open fun getUserName(): String {
        return if (isEmailFlow()) {
            (_registerDataLiveData.value as RegisterData.Email).email
        } else {
            (_registerDataLiveData.value as RegisterData.MobileNumber).username
        }
    }

    protected fun isOTPValid(otpCode: String): Boolean {
        // Only the length is checked: "123456" passes, "12345" and "1234567" fail, and letters are
        // not rejected.
        return otpCode.length == OTP_LENGTH
    }

    fun onClickBack() {
        if (isEmailFlow()) {
            _uiStateLiveData.value = RegisterUiState.VerifyEmail
        } else {
            _uiStateLiveData.value = RegisterUiState.VerifyMobileNumber
        }
    }

    fun tryAgainAfterError() {
        if (isEmailFlow()) {
            _uiStateLiveData.value = RegisterUiState.VerifyEmail
        } else {
            _uiStateLiveData.value = RegisterUiState.VerifyMobileNumber
        }
    }

    abstract fun validateOtp(isEmail: Boolean, otp: String)
    abstract fun resendEmailOtp()
    abstract fun resendMobileNumberOtp()
}
