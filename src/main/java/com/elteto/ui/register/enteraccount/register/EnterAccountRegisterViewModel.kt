/*
 * Drives the register entry step. It chooses email or mobile entry from the arguments, switches
 * between the two on request, and asks the register interactor to send a one-time code to the
 * entered account. The result updates LiveData shared with the base class: success fills in the
 * current register data and publishes it as the checked account, a conflict marks the account as
 * already used, and other errors go to the error stream. The register data object is changed in
 * place, so its type must match the current flow.
 */
package com.elteto.ui.register.enteraccount.register

import android.os.Bundle

import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.getFormattedCountryCode
import com.elteto.common.extension.isApiException
import com.elteto.common.extension.track
import com.elteto.common.utils.Constants
import com.elteto.common.utils.CountryCodeUtils
import com.elteto.data.interactor.RegisterInteractor
import com.elteto.react.module.ReactTransferParams
import com.elteto.ui.register.RegisterData
import com.elteto.ui.register.RegisterUiState
import com.elteto.ui.register.enteraccount.BaseEnterAccountViewModel

import javax.inject.Inject
import timber.log.Timber

class EnterAccountRegisterViewModel @Inject constructor() : BaseEnterAccountViewModel() {
    @Inject
    lateinit var countryCodeUtils: CountryCodeUtils

    @Inject
    lateinit var registerInteractor: RegisterInteractor

    override fun getArguments(bundle: Bundle?) {
        // The base class reads the bundle first, so isEmailFlow reflects the arguments before the
        // first state is chosen.
        super.getArguments(bundle)

        if (isEmailFlow()) {
            _uiStateLiveData.value = RegisterUiState.EnterEmail
        } else {
            _uiStateLiveData.value = RegisterUiState.EnterMobileNumber
        }
    }

    override fun getCountryCodeSource(): CountryCodeUtils = countryCodeUtils


    /**
     * Replaces the data with an empty object of the matching kind together with the state, so the
     * casts in the fragment and in callApiValidateAccount line up.
     */
    override fun changeFlow(isEmailFlow: Boolean) {
        if (isEmailFlow) {
            _uiStateLiveData.value = RegisterUiState.EnterEmail
            _registerDataLiveData.value = RegisterData.Email()
        } else {
            _uiStateLiveData.value = RegisterUiState.EnterMobileNumber
            _registerDataLiveData.value = RegisterData.MobileNumber()
        }
    }

    override fun callApiValidateAccount(isEmail: Boolean, account: String, countryCode: String?) {
        val deliveryMode = if (isEmail) ReactTransferParams.DeliveryMode.EMAIL else ReactTransferParams.DeliveryMode.MOBILE
        // A phone target is the formatted country code followed by the number. A null country code
        // adds nothing, which leaves the bare number.
        val postfix = if (isEmail) account
        else "${countryCode?.getFormattedCountryCode() ?: ""}$account"
        registerInteractor.requestSendOTP(postfix, deliveryMode)
                .applyIoScheduler()
                .doOnSubscribe { _loadingLiveData.value = true }
                .doOnEach { if (it.isOnNext || it.isOnError) _loadingLiveData.value = false }
                .subscribe(
                        {
                            if (isEmail) {
                                // The existing data object is updated in place and then published,
                                // so observers of both LiveData see the same instance.
                                val emailData = (_registerDataLiveData.value as RegisterData.Email).apply { email = account }
                                _checkExistAccountLiveData.value = emailData
                            } else {
                                val phoneData = (_registerDataLiveData.value as RegisterData.MobileNumber).apply {
                                    mobileNumber = account
                                    this.countryCode = countryCode ?: ""
                                }
                                _checkExistAccountLiveData.value = phoneData
                            }

                        }, { throwable ->
                    // A conflict means the account is already registered
                    if (throwable.isApiException(Constants.ApiErrorCode.Conflicts)) {
                        // Only the conflict case is logged here; other failures are left to
                        // observers of the error LiveData.
                        Timber.Forest.e(throwable)
                        // The used account is kept in the data handed to forgot password (it was
                        // stored only on success, so that screen got an empty account).
                        (_registerDataLiveData.value as? RegisterData.Email)?.email = account
                        (_registerDataLiveData.value as? RegisterData.MobileNumber)?.apply { mobileNumber = account; this.countryCode = countryCode ?: "" }
                        // The state is posted after the data has been updated, so the
                        // forgot-password navigation reads the rejected account.
                        if (isEmail) {
                            _uiStateLiveData.postValue(RegisterUiState.EmailAlreadyUsed)
                        } else {
                            _uiStateLiveData.postValue(RegisterUiState.MobileNumberAlreadyUsed)
                        }
                    } else {
                        // Any failure other than a conflict is handed to the error stream
                        // unchanged.
                        _errorLiveData.postValue(throwable)
                    }
                }).track(mDisposables)
    }

    /**
     * Only the state changes; the register data keeps the account that was rejected.
     */
    override fun onEnterEmailAgain() {
        _uiStateLiveData.value = RegisterUiState.EnterEmail
    }

    override fun onEnterMobileAgain() {
        _uiStateLiveData.value = RegisterUiState.EnterMobileNumber
    }
}
