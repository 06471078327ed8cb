/*
 * Handles the forgot-password account step: it switches the screen between email and mobile-number
 * entry, then asks the server to send a one-time code to the entered account.
 * callApiValidateAccount builds the username and picks a request chain from the build flavor and
 * the saved "Environment" preference. It then turns loading, success, not-found and other failures
 * into values on the LiveData fields inherited from the base class. In the fallback chain,
 * environmentInteractor switches the environment before the second request and back again if that
 * request fails. Each subscription is added to mDisposables.
 */
package com.elteto.ui.register.enteraccount.forgotpassword

import android.os.Bundle

import com.elteto.BuildConfig
import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.getPureCountryCode
import com.elteto.common.extension.isApiException
import com.elteto.common.extension.track
import com.elteto.common.utils.Constants
import com.elteto.common.utils.CountryCodeUtils
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.data.error.ApiException
import com.elteto.data.interactor.EnvironmentInteractor
import com.elteto.data.interactor.ForgotPasswordInteractor
import com.elteto.data.model.forgotpassword.OTPVerify
import com.elteto.react.module.ReactTransferParams
import com.elteto.ui.register.RegisterData
import com.elteto.ui.register.RegisterUiState
import com.elteto.ui.register.enteraccount.BaseEnterAccountViewModel

import io.reactivex.Observable
import io.reactivex.functions.Function

import javax.inject.Inject
import timber.log.Timber

class EnterAccountForgotPasswordViewModel @Inject constructor() : BaseEnterAccountViewModel() {

    /**
     * Injected after construction, so it must not be read before injection has run.
     */
    @Inject
    lateinit var forgotPasswordInteractor: ForgotPasswordInteractor

    @Inject
    lateinit var environmentInteractor: EnvironmentInteractor

    @Inject
    lateinit var countryCodeUtils: CountryCodeUtils

    override fun getCountryCodeSource(): CountryCodeUtils {
        return countryCodeUtils
    }

    /**
     * Runs after the base class has read the arguments. Only the UI state is set here. Unlike
     * changeFlow, it leaves the register data as it is.
     */
    override fun getArguments(args: Bundle?) {
        super.getArguments(args)
        if (isEmailFlow()) {
            _uiStateLiveData.value = RegisterUiState.EnterEmailForgotPassword
        } else {
            _uiStateLiveData.value = RegisterUiState.EnterMobileNumberForgotPassword
        }
    }

    /**
     * Besides the UI state, this replaces the register data with a fresh empty Email() or
     * MobileNumber(), so an account typed in the other mode is not kept.
     */
    override fun changeFlow(isEmailMode: Boolean) {
        if (isEmailMode) {
            _uiStateLiveData.value = RegisterUiState.EnterEmailForgotPassword
            _registerDataLiveData.value = RegisterData.Email()
        } else {
            _uiStateLiveData.value = RegisterUiState.EnterMobileNumberForgotPassword
            _registerDataLiveData.value = RegisterData.MobileNumber()
        }
    }

    override fun callApiValidateAccount(isEmail: Boolean, rawAccount: String, countryCode: String?) {
        val deliveryMode = if (isEmail) ReactTransferParams.DeliveryMode.EMAIL else ReactTransferParams.DeliveryMode.MOBILE
        // For a mobile account, the username is the country code after getPureCountryCode,
        // followed by the raw number. An email account is sent exactly as typed.
        val username = if (isEmail) rawAccount else StringBuilder().append(countryCode?.getPureCountryCode())
            .append(rawAccount).toString()

        val environment = SharedPreferencesUtils.getString("Environment")
        // The fallback chain is used only when both conditions match. With any other flavor or
        // saved value, including a missing preference, a single request is sent.
        val isSupportIndiaAndSingapore = BuildConfig.FLAVOR == "whitelabel" && environment == "Prod-Ind"
        val observable = if (isSupportIndiaAndSingapore) {
            getObservableSendOtpSupportBothIndiaAndSingapore(username, deliveryMode)
        } else {
            // The scheduler and loading hooks apply to whichever branch was chosen. Loading turns
            // off on the first item or on an error, but not on a completion alone.
            getObservableSendOtpSupportIndia(username, deliveryMode)
        }.applyIoScheduler()
            .doOnSubscribe { _loadingLiveData.value = true }
            .doOnEach { if (it.isOnNext || it.isOnError) _loadingLiveData.value = false }
            .subscribe({
                // Success publishes the raw account with the country code kept separate, not the
                // combined username that was sent.
                if (isEmail) {
                    _checkExistAccountLiveData.value = RegisterData.Email(rawAccount)
                } else if (!isEmail) {
                    _checkExistAccountLiveData.value = RegisterData.MobileNumber(rawAccount, countryCode)
                }
            }, {
                // Only the not-found code becomes an "account does not exist" state. Every other
                // error goes to _errorLiveData through postValue.
                if (it.isApiException(Constants.ApiErrorCode.ErrorNotFound)) {
                    Timber.e(it)
                    if (isEmail) {
                        _uiStateLiveData.value = RegisterUiState.EmailNotExisted
                    } else {
                        _uiStateLiveData.value = RegisterUiState.MobileNumberNotExisted
                    }
                } else {
                    _errorLiveData.postValue(it)
                }
            })
        observable.track(mDisposables)
    }

    // Tries the India environment first; on any error except "no internet" retries once against Singapore.
    private fun getObservableSendOtpSupportBothIndiaAndSingapore(username: String, deliveryMode: ReactTransferParams.DeliveryMode): Observable<OTPVerify> {
        return forgotPasswordInteractor.requestSendOTP(username, deliveryMode)
            .onErrorResumeNext(Function<Throwable, Observable<OTPVerify>> { error ->
                    if (error is ApiException) {
                        val errorCode = error.detail?.errorCode
                        // A no-internet error is passed through unchanged, so no second attempt is
                        // made.
                        if (errorCode != null && errorCode == Constants.ApiErrorCode.ErrorNoInternet.code) {
                            return@Function Observable.error<OTPVerify>(error)
                        }
                    }
                    // The Singapore result replaces the failed India request; if it errors, the
                    // whole stream ends with that error.
                    getObservableSendOtpRetryWithSingEnv(username, deliveryMode, error)
                })
    }

    // On failure switches back to India and reports the original India error.
    private fun getObservableSendOtpRetryWithSingEnv(username: String, deliveryMode: ReactTransferParams.DeliveryMode, errorWithIndia: Throwable): Observable<OTPVerify> {
        // This runs inside onErrorResumeNext, only after the first request has failed. The
        // environment must be switched before requestSendOTP builds the second request.
        environmentInteractor.setSingaporeEnvironment()
        return forgotPasswordInteractor.requestSendOTP(username, deliveryMode)
            .retryWhen {
                it.flatMap { error ->
                    error.printStackTrace()
                    environmentInteractor.setIndiaEnvironment()
                    Observable.error<Throwable>(errorWithIndia)
                }
            }
    }

    /**
     * Sends one request with no environment switching and no retry.
     */
    private fun getObservableSendOtpSupportIndia(username: String, deliveryMode: ReactTransferParams.DeliveryMode): Observable<OTPVerify> {
        return forgotPasswordInteractor.requestSendOTP(username, deliveryMode)
    }

    /**
     * Returns to email entry after the not-existed state. The register data is not changed.
     */
    override fun onEnterEmailAgain() {
        _uiStateLiveData.value = RegisterUiState.EnterEmailForgotPassword
    }

    /**
     * Returns to mobile-number entry after the not-existed state. The register data is not
     * changed.
     */
    override fun onEnterMobileAgain() {
        _uiStateLiveData.value = RegisterUiState.EnterMobileNumberForgotPassword
    }
}
