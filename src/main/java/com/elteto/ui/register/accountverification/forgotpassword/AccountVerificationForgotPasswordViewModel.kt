/*
 * Forgot-password view model that sends code checks and resend requests through
 * ForgotPasswordInteractor. Each request runs via applyIoScheduler, turns the loading flag off on
 * a result or an error, and is tracked in mDisposables. A verified code stores the server's txnId
 * on the register data and moves to the matching verified state. An auth-failure error means the
 * code expired, and other failures go to the error LiveData.
 */
package com.elteto.ui.register.accountverification.forgotpassword

import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.isApiException
import com.elteto.common.extension.track
import com.elteto.common.utils.Constants
import com.elteto.data.interactor.ForgotPasswordInteractor
import com.elteto.react.module.ReactTransferParams.DeliveryMode
import com.elteto.ui.register.RegisterData
import com.elteto.ui.register.RegisterUiState
import com.elteto.ui.register.accountverification.BaseAccountVerificationViewModel

import javax.inject.Inject
import timber.log.Timber

class AccountVerificationForgotPasswordViewModel @Inject constructor() : BaseAccountVerificationViewModel() {

    @Inject
    lateinit var interactor: ForgotPasswordInteractor

    /**
     * This path only clears the loading flag. On success the response body is ignored and the
     * screen returns to the matching verify state, so a new code can be entered.
     */
    private fun resendOTP(userName: String, deliveryMode: DeliveryMode, isEmail: Boolean) {
        interactor.requestSendOTP(userName, deliveryMode)
                .applyIoScheduler()
                .doOnEach { notification ->
                    if (notification.isOnNext || notification.isOnError) {
                        _loadingLiveData.value = false
                    }
                }
                .subscribe({
                    if (isEmail) {
                        _uiStateLiveData.value = RegisterUiState.VerifyEmail
                    } else {
                        _uiStateLiveData.value = RegisterUiState.VerifyMobileNumber
                    }
                }, { error ->
                    _errorLiveData.postValue(error)
                }).track(mDisposables)
    }

    /**
     * getUserName follows isEmailFlow, while isEmail picks the data subtype. If the two disagree,
     * the safe casts below yield null, the txnId is not stored, and the state still advances.
     */
    override fun validateOtp(isEmail: Boolean, otp: String) {
        interactor.verifyOTP(getUserName(), otp)
                .applyIoScheduler()
                .doOnSubscribe { _loadingLiveData.value = true }
                .doOnEach { notification ->
                    if (notification.isOnNext || notification.isOnError) {
                        _loadingLiveData.value = false
                    }
                }
                .subscribe({ otpVerify ->
                    val txnId = otpVerify.txn_id
                    // A success with a null or "" txnId is posted as an error and leaves the UI
                    // state unchanged.
                    if (txnId.isNullOrEmpty()) {
                        _errorLiveData.postValue(Exception("txnId is empty"))
                    } else {
                        if (isEmail) {
                            (_registerDataLiveData.value as? RegisterData.Email)?.txnId = txnId
                            _uiStateLiveData.value = RegisterUiState.EmailVerified
                        } else {
                            (_registerDataLiveData.value as? RegisterData.MobileNumber)?.txnId = txnId
                            _uiStateLiveData.value = RegisterUiState.MobileNumberVerified
                        }
                    }
                }, { error ->
                    if (error.isApiException(Constants.ApiErrorCode.ErrorAuthFailure)) {
                        // ErrorAuthFailure is treated as an expired code: it is logged and shown
                        // as the expired state instead of a generic error.
                        Timber.e(error)
                        if (isEmail) {
                            _uiStateLiveData.value = RegisterUiState.EmailCodeExpired
                        } else {
                            _uiStateLiveData.value = RegisterUiState.MobileNumberCodeExpired
                        }
                    } else {
                        _errorLiveData.postValue(error)
                    }
                }).track(mDisposables)
    }

    override fun resendEmailOtp() {
        // Passing true makes a successful resend return to VerifyEmail.
        resendOTP(getUserName(), DeliveryMode.EMAIL, true)
    }

    override fun resendMobileNumberOtp() {
        resendOTP(getUserName(), DeliveryMode.MOBILE, false)
    }

}
