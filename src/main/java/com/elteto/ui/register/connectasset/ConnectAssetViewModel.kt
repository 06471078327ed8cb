/*
 * Drives a four-step registration wizard: manual VIN entry, ignition-on check, ignition-off check,
 * then account details. Each step has its own state LiveData, and its positive-button handler
 * branches on that state. From Initial or Error it starts network work. From Success it moves on
 * through nextScreenLiveData (1, 2, 3) or goToLoginScreen. The steps share registerData for txnId
 * and token, the vin and assetUid saved by VIN verification, and startPingTime, which both
 * ignition polls use. getArguments must run before any request, because every request casts
 * registerData to a non-null subtype.
 */
package com.elteto.ui.register.connectasset

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle
import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.defaultValue
import com.elteto.common.extension.isApiException
import com.elteto.common.extension.track
import com.elteto.common.utils.Constants
import com.elteto.common.utils.CountryCodeUtils
import com.elteto.data.interactor.RegisterInteractor
import com.elteto.data.model.register.IgnitionVerify
import com.elteto.data.model.request.LoginType
import com.elteto.ui.base.BaseViewModel
import com.elteto.ui.register.RegisterData
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class ConnectAssetViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Null until getArguments runs, or if the bundle lacks the entry; the casts in validateVin,
     * the verify methods and finishSettingUpAccount throw while it is null.
     */
    private var registerData: RegisterData? = null

    /**
     * Chooses which RegisterData subtype those casts expect; both subtypes supply txnId, token and
     * password.
     */
    private var isEmailFlow = false

    @Inject
    lateinit var registerInteractor: RegisterInteractor

    /**
     * vin and assetUid change only in the VIN success callback, so the ignition polls and account
     * setup send empty strings if they run before that.
     */
    private var vin = ""
    private var assetUid = ""

    /**
     * Index of the wizard screen to show: 1 after VIN success is confirmed, 2 after ignition on, 3
     * after ignition off.
     */
    private val _nextScreenLiveData = MutableLiveData<Int>()
    val nextScreenLiveData = _nextScreenLiveData as LiveData<Int>
    private val _goToLoginScreen = MutableLiveData<RegisterData>()
    val goToLoginScreen = _goToLoginScreen as LiveData<RegisterData>

    override fun initData() {
        _nextScreenLiveData.defaultValue(0)
    }

    override fun getArguments(bundle: Bundle?) {
        // The key must match the one the caller used when it put the parcelable into the bundle.
        registerData = bundle?.getParcelable("REGISTER_DATA")
        isEmailFlow = registerData is RegisterData.Email
    }


    //>>>>>>>>>>>>>>>>>>>  Enter Asset Manually  <<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    @Inject
    lateinit var countryCodeUtils: CountryCodeUtils

    private val _enterAssetManuallyStateLiveData = MutableLiveData<EnterAssetManuallyFragment.State>()
    val enterAssetManuallyStateLiveData = _enterAssetManuallyStateLiveData as LiveData<EnterAssetManuallyFragment.State>

    fun initDataEnterAssetManually() {
        _enterAssetManuallyStateLiveData.defaultValue(EnterAssetManuallyFragment.State.Initial)
    }

    /**
     * Initial, Error and Error.InvalidVin all run validation again, and Success advances to screen
     * 1. Any other value, including null before initDataEnterAssetManually, matches the empty else
     * branch and the tap does nothing.
     */
    fun onClickPositiveButtonEnterAssetManually(vin: String) {
        val currentState = _enterAssetManuallyStateLiveData.value

        when {

            currentState == EnterAssetManuallyFragment.State.Initial -> {
                validateVin(vin)
            }

            currentState == EnterAssetManuallyFragment.State.Success -> {
                _nextScreenLiveData.value = 1
            }

            currentState == EnterAssetManuallyFragment.State.Error -> {
                validateVin(vin)
            }

            currentState == EnterAssetManuallyFragment.State.Error.InvalidVin -> {
                validateVin(vin)
            }

            else -> {

            }
        }
    }

    /**
     * The only local check is length: a 16-character VIN goes straight to InvalidVin with no
     * request, while 17 or more characters, longer ones included, are sent to the server.
     */
    private fun validateVin(vin: String) {
        // a VIN needs at least 17 characters
        if (vin.length < 17) {
            _enterAssetManuallyStateLiveData.value = EnterAssetManuallyFragment.State.Error.InvalidVin
            return
        }

        val txnId: String
        val token: String

        if (isEmailFlow) {
            (registerData as RegisterData.Email).apply {
                txnId = this.txnId
                token = this.token
            }
        } else {
            (registerData as RegisterData.MobileNumber).apply {
                txnId = this.txnId
                token = this.token
            }
        }

        // Loading turns on at subscribe and off at the first item or error; a completion with no
        // item leaves it on.
        registerInteractor
            .onVerifyVin(vin, txnId, token)
            .applyIoScheduler()
            .doOnSubscribe { _loadingLiveData.value = true }
            .doOnEach {
                if (it.isOnNext || it.isOnError)
                    _loadingLiveData.value = false
            }
            .subscribe({
                //successfully plugged in asset
                this.vin = vin
                assetUid = it.assetUid!!
                _enterAssetManuallyStateLiveData.value = EnterAssetManuallyFragment.State.Success
            }, {
                // A not-found API error becomes the screen's Error state, so the user can retry.
                // Every other failure goes to the shared error LiveData and leaves the state
                // unchanged.
                if (it.isApiException(Constants.ApiErrorCode.ErrorNotFound)) {
                    Timber.e(it)
                    _enterAssetManuallyStateLiveData.value = EnterAssetManuallyFragment.State.Error
                } else
                    _errorLiveData.postValue(it)
            }).track(mDisposables)

    }

    /**
     * Any edit resets the state to Initial, so a tap after a Success re-verifies the new text
     * instead of advancing with the old VIN.
     */
    fun onTextVinChanged() {
        if (_enterAssetManuallyStateLiveData.value != EnterAssetManuallyFragment.State.Initial)
            _enterAssetManuallyStateLiveData.value = EnterAssetManuallyFragment.State.Initial
    }

    //>>>>>>>>>>>>>>>>>>>>>>>  Turn On Asset Screen  <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    private val _turnOnAssetStateLiveData = MutableLiveData<TurnOnAssetFragment.State>()
    val turnOnAssetStateLiveData = _turnOnAssetStateLiveData as LiveData<TurnOnAssetFragment.State>

    /**
     * 2 × 60 × 1000 = 120000 ms, the limit on one polling session, measured from startPingTime.
     */
    private var timeoutPingTime = (2 * 60 * 1000).toLong()
    /**
     * Both ignition screens share this field; each tap from Initial or Error resets it, which
     * starts a fresh two-minute window.
     */
    private var startPingTime: Long = 0

    fun initDataTurnOnAsset() {
        _turnOnAssetStateLiveData.defaultValue(TurnOnAssetFragment.State.Initial)
    }

    fun onClickPositiveButtonTurnOnAsset() {
        val currentState = _turnOnAssetStateLiveData.value

        when {
            // The start time must be set before the first poll, or the timeout check would measure
            // from a stale or zero value and fail at once.
            currentState == TurnOnAssetFragment.State.Initial -> {
                startPingTime = System.currentTimeMillis()
                verifyTurnOnAsset()
            }

            currentState == TurnOnAssetFragment.State.Success -> {
                _nextScreenLiveData.value = 2
            }

            currentState == TurnOnAssetFragment.State.Error -> {
                startPingTime = System.currentTimeMillis()
                verifyTurnOnAsset()
            }

            else -> {

            }
        }
    }

    /**
     * Polls recursively. Each Processing reply schedules another call with a 5000 ms delay, and
     * the timeout is checked at entry. From a start at t = 0, attempts begin near 0, 5 s, 10 s and
     * so on until elapsed time reaches 120000 ms. That allows about two dozen requests at most,
     * fewer when requests are slow.
     */
    private fun verifyTurnOnAsset(delayTime: Long = 0) {
        if (System.currentTimeMillis() - startPingTime >= timeoutPingTime) {
            _turnOnAssetStateLiveData.value = TurnOnAssetFragment.State.Error
            return
        }

        // Captured for each attempt before the delay timer starts and sent with that request.
        val startIgnitionOnTime = System.currentTimeMillis()

        val txnId: String
        val token: String

        if (isEmailFlow) {
            (registerData as RegisterData.Email).apply {
                txnId = this.txnId
                token = this.token
            }
        } else {
            (registerData as RegisterData.MobileNumber).apply {
                txnId = this.txnId
                token = this.token
            }
        }

        // The timer gives the delay between polls. The first call passes 0, so the request starts
        // almost at once.
        Observable
            .timer(delayTime, TimeUnit.MILLISECONDS)
            .flatMap {
                registerInteractor
                    .connectWithAssetUid(assetUid, vin, txnId, token, true, startIgnitionOnTime)
            }
            .applyIoScheduler()
            .doOnSubscribe { _turnOnAssetStateLiveData.value = TurnOnAssetFragment.State.Connecting }
            .subscribe({ verifyIgnition ->

                when (IgnitionVerify.Status.fromString(verifyIgnition.status)) {
                    IgnitionVerify.Status.Failure -> {
                        _turnOnAssetStateLiveData.value = TurnOnAssetFragment.State.Error
                    }
                    IgnitionVerify.Status.Processing -> {
                        // poll again until the timeout is reached
                        _turnOnAssetStateLiveData.value = TurnOnAssetFragment.State.Connecting
                        verifyTurnOnAsset(5_000)
                    }
                    IgnitionVerify.Status.Success -> {
                        //success connect asset
                        _turnOnAssetStateLiveData.value = TurnOnAssetFragment.State.Success
                    }
                    else -> {
                        _turnOnAssetStateLiveData.value = TurnOnAssetFragment.State.Error
                    }
                }
            }, {
                // Any error ends the session with Error. Polling resumes only when the user taps
                // again, which resets the window.
                Timber.e(it)
                _turnOnAssetStateLiveData.value = TurnOnAssetFragment.State.Error
            }).track(mDisposables)

    }

    //>>>>>>>>>>>>>>>>>>>>>>>  Turn Off Asset Screen  <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    private val _turnOffAssetStateLiveData = MutableLiveData<TurnOffAssetFragment.State>()
    val turnOffAssetStateLiveData = _turnOffAssetStateLiveData as LiveData<TurnOffAssetFragment.State>

    fun initDataTurnOffAsset() {
        _turnOffAssetStateLiveData.defaultValue(TurnOffAssetFragment.State.Initial)
    }

    /**
     * This when has no else, so Connecting or any other state ignores the tap, as the else
     * branches do on the other screens.
     */
    fun onClickPositiveButtonTurnOffAsset() {
        val currentState = _turnOffAssetStateLiveData.value

        when {
            currentState == TurnOffAssetFragment.State.Initial -> {
                startPingTime = System.currentTimeMillis()
                verifyTurnOffAsset()
            }

            currentState == TurnOffAssetFragment.State.Success -> {
                _nextScreenLiveData.value = 3
            }

            currentState == TurnOffAssetFragment.State.Error -> {
                startPingTime = System.currentTimeMillis()
                verifyTurnOffAsset()
            }
        }
    }

    /**
     * Same polling scheme as verifyTurnOnAsset, sharing startPingTime and the 120000 ms limit, but
     * it reports to the turn-off state.
     */
    private fun verifyTurnOffAsset(delayTime: Long = 0) {
        if (System.currentTimeMillis() - startPingTime >= timeoutPingTime) {
            _turnOffAssetStateLiveData.value = TurnOffAssetFragment.State.Error
            return
        }

        val startIgnitionOffTime = System.currentTimeMillis()

        val txnId: String
        val token: String

        if (isEmailFlow) {
            (registerData as RegisterData.Email).apply {
                txnId = this.txnId
                token = this.token
            }
        } else {
            (registerData as RegisterData.MobileNumber).apply {
                txnId = this.txnId
                token = this.token
            }
        }

        Observable
            .timer(delayTime, TimeUnit.MILLISECONDS)
            .flatMap {
                registerInteractor
                    .connectWithAssetUid(assetUid, vin, txnId, token, false, startIgnitionOffTime)
            }
            .applyIoScheduler()
            .doOnSubscribe { _turnOffAssetStateLiveData.value = TurnOffAssetFragment.State.Connecting }
            .subscribe({ verifyIgnition ->
                when (IgnitionVerify.Status.fromString(verifyIgnition.status)) {
                    IgnitionVerify.Status.Failure -> {
                        _turnOffAssetStateLiveData.value = TurnOffAssetFragment.State.Error
                    }
                    IgnitionVerify.Status.Processing -> {
                        // poll again until the timeout is reached
                        _turnOffAssetStateLiveData.value = TurnOffAssetFragment.State.Connecting
                        verifyTurnOffAsset(5_000)
                    }
                    IgnitionVerify.Status.Success -> {
                        //success connect asset
                        _turnOffAssetStateLiveData.value = TurnOffAssetFragment.State.Success
                    }
                    else -> {
                        _turnOffAssetStateLiveData.value = TurnOffAssetFragment.State.Error
                    }
                }
            }, {
                Timber.e(it)
                _turnOffAssetStateLiveData.value = TurnOffAssetFragment.State.Error
            }).track(mDisposables)
    }

    //>>>>>>>>>>>>>>>>  Account Setting Screen  <<<<<<<<<<<<<<<<<<<<<<<<<
    private val _accountSettingStateLiveData = MutableLiveData<AccountSettingFragment.State>()
    val accountSettingStateLiveData = _accountSettingStateLiveData as LiveData<AccountSettingFragment.State>

    /**
     * The time-zone list paired with the index to preselect in it.
     */
    private val _loadedTimeZoneLiveData = MutableLiveData<Pair<List<String>, Int>>()
    val loadedTimeZoneLiveData = _loadedTimeZoneLiveData as LiveData<Pair<List<String>, Int>>

    fun initDataAccountSetting() {
        _accountSettingStateLiveData.defaultValue(AccountSettingFragment.State.Initial)
        getTimeZone()
    }

    private fun getTimeZone() {
        countryCodeUtils
            .getTimeZone()
            .map { timeZonesList ->
                var index = timeZonesList.indexOf("Asia/Kolkata")
                // If the preferred zone is not in the list, the first entry is preselected, so the
                // index is always valid for a non-empty list.
                index = if (index == -1) 0 else index

                timeZonesList to index
            }
            .applyIoScheduler()
            .subscribe({
                // On failure, only a log entry is written; the picker gets no value.
                _loadedTimeZoneLiveData.value = it
            }, {
                Timber.e(it)
            })
            .track(mDisposables)
    }

    /**
     * Initial and ErrorInvalidInput both submit the form, and Success hands registerData to the
     * login screen.
     */
    fun onClickPositiveButtonAccountSetting(firstName: String, lastName: String, unit: String, timeZone: String) {
        val currentState = _accountSettingStateLiveData.value

        when {
            currentState == AccountSettingFragment.State.Initial -> {
                finishSettingUpAccount(firstName, lastName, unit, timeZone)
            }

            currentState == AccountSettingFragment.State.Success -> {
                _goToLoginScreen.value = registerData
            }

            currentState == AccountSettingFragment.State.ErrorInvalidInput -> {
                finishSettingUpAccount(firstName, lastName, unit, timeZone)
            }
        }
    }

    /**
     * Only the names are checked, and whitespace-only values count as blank. Unit and timeZone are
     * sent as given.
     */
    private fun finishSettingUpAccount(firstName: String, lastName: String, unit: String, timeZone: String) {
        //validate input data
        if (firstName.isBlank() || lastName.isBlank()) {
            _accountSettingStateLiveData.value = AccountSettingFragment.State.ErrorInvalidInput
            return
        }

        val txnId: String
        val token: String
        val loginType: LoginType
        val inputValue: String
        val pinCode: String

        // The email or mobile number becomes inputValue, and the loginType tells the server which
        // one it is. The password from the earlier registration step is sent as pinCode.
        if (isEmailFlow) {
            (registerData as RegisterData.Email).apply {
                inputValue = this.email
                txnId = this.txnId
                token = this.token
                pinCode = this.password
                loginType = LoginType.Email
            }
        } else {
            (registerData as RegisterData.MobileNumber).apply {
                inputValue = this.mobileNumber
                txnId = this.txnId
                token = this.token
                pinCode = this.password
                loginType = LoginType.Mobile
            }
        }

        registerInteractor
            .setupAccountComplete(inputValue, firstName, lastName, loginType, pinCode, assetUid, unit, timeZone, txnId, token)
            .applyIoScheduler()
            .doOnSubscribe { _loadingLiveData.value = true }
            .doOnEach {
                if (it.isOnNext || it.isOnError)
                    _loadingLiveData.value = false
            }
            .subscribe({
                _accountSettingStateLiveData.value = AccountSettingFragment.State.Success
            }, {
                // On failure the state stays Initial or ErrorInvalidInput, so the next tap submits
                // again.
                _errorLiveData.postValue(it)
            })
            .track(mDisposables)

    }
}
