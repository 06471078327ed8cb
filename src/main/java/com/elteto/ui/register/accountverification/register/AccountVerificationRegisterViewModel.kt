/*
 * Checks and resends registration one-time codes through RegisterInteractor, and reports the
 * results through the LiveData fields of the base view model. Each request sets loading on
 * subscribe and clears it on the first value or on an error. Success or failure then becomes a
 * RegisterUiState for the email or the mobile channel. The user name sent with each request comes
 * from the current register data. Each subscription is added to mDisposables with track.
 */
package com.elteto.ui.register.accountverification.register

import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.getFormattedCountryCode
import com.elteto.common.extension.isApiException
import com.elteto.common.extension.track
import com.elteto.common.utils.Constants
import com.elteto.data.interactor.RegisterInteractor
import com.elteto.react.module.ReactTransferParams
import com.elteto.ui.register.RegisterData
import com.elteto.ui.register.RegisterUiState
import com.elteto.ui.register.accountverification.BaseAccountVerificationViewModel

import javax.inject.Inject
import timber.log.Timber

open class AccountVerificationRegisterViewModel @Inject constructor() : BaseAccountVerificationViewModel() {

    @Inject
    lateinit var registerInteractor: RegisterInteractor

    public override fun validateOtp(
        isEmail: Boolean,
        otp: String
    ) {
        // When isOTPValid(otp) is false no request is sent; isEmail tells the view which field to
        // mark.
        if (!isOTPValid(otp)) {
            _invalidOtpLiveData.value = isEmail
            return
        }
        // The user name is read when the call is made, so it follows the register data held at
        // that moment.
        val disposable = registerInteractor.verifyOTP(getUserName(), otp)
            .applyIoScheduler()
            .doOnSubscribe { _loadingLiveData.value = true }
            .doOnEach {
                // A completion with no value does not clear loading here; only a value or an error
                // does.
                if (it.isOnNext || it.isOnError) {
                    _loadingLiveData.value = false
                }
            }
            .subscribe({ otpVerify ->
                val txnId = otpVerify.txn_id
                // A successful reply with a null or empty txn_id is handled as a setup error, the
                // same as a failed call.
                if (txnId.isNullOrEmpty()) {
                    Timber.e("txnId is empty")
                    _uiStateLiveData.value = RegisterUiState.SetupError
                } else {
                    if (isEmail) {
                        // The safe cast only stores txnId when the data is an Email, but
                        // EmailVerified is set in either case.
                        val value = _registerDataLiveData.value
                        (value as? RegisterData.Email)?.txnId = txnId
                        _uiStateLiveData.value = RegisterUiState.EmailVerified
                    } else {
                        val value = _registerDataLiveData.value
                        // A mobile registration keeps its txnId on the MobileNumber data.
                        (value as? RegisterData.MobileNumber)?.txnId = txnId
                        _uiStateLiveData.value = RegisterUiState.MobileNumberVerified
                    }
                }
            }, { e ->
                Timber.e(e)
                // An auth-failure API error means the code has expired on the channel that was
                // checked; any other error becomes SetupError.
                if (e.isApiException(Constants.ApiErrorCode.ErrorAuthFailure)) {
                    if (isEmail) {
                        _uiStateLiveData.value = RegisterUiState.EmailCodeExpired
                    } else {
                        _uiStateLiveData.value = RegisterUiState.MobileNumberCodeExpired
                    }
                    return@subscribe
                }
                _uiStateLiveData.value = RegisterUiState.SetupError
            })
        disposable.track(mDisposables)
    }

    /**
     * Emails go to the same user name that getUserName gives for the current flow.
     */
    override fun resendEmailOtp() {
        resendOTP(getUserName(), ReactTransferParams.DeliveryMode.EMAIL, true)
    }

    override fun resendMobileNumberOtp() {
        resendOTP(getUserName(), ReactTransferParams.DeliveryMode.MOBILE, false)
    }

    private fun resendOTP(
        userName: String,
        deliveryMode: ReactTransferParams.DeliveryMode,
        isEmail: Boolean
    ) {
        // On success, the state goes back to the verify step for that channel and the reply is not
        // read. Errors go to errorLiveData through postValue instead of a state change.
        val disposable = registerInteractor.requestSendOTP(userName, deliveryMode)
            .applyIoScheduler()
            .doOnSubscribe { _loadingLiveData.setValue(true) }
            .doOnEach { if (it.isOnNext || it.isOnError) _loadingLiveData.setValue(false) }
            .subscribe({ otpSend ->
                if (isEmail) {
                    _uiStateLiveData.value = RegisterUiState.VerifyEmail
                } else {
                    _uiStateLiveData.value = RegisterUiState.VerifyMobileNumber
                }
            }, { e ->
                _errorLiveData.postValue(e)
            })
        disposable.track(mDisposables)
    }

    override fun getUserName(): String {
        return if (isEmailFlow()) {
            // These are hard casts, so a null value or data of the other type throws a
            // ClassCastException.
            val data = _registerDataLiveData.value as RegisterData.Email
            data.email
        } else {
            val data = _registerDataLiveData.value as RegisterData.MobileNumber
            // For a mobile flow, the user name is the formatted country code joined directly to
            // the number, with no separator added here.
            data.countryCode.getFormattedCountryCode() + data.mobileNumber
        }
    }
}
