/*
 * Runs the home screen for the selected vehicle and exposes its data, image, secure-park and
 * immobilize button states, alert count and errors as LiveData for the screen to observe. initData
 * seeds the vehicle from AppData and sets an EMPTY immobilize state. triggerAutoRefresh then
 * fetches the vehicle and its mobility status together and reschedules itself after each success.
 * A button tap goes through onClickButtonImmobilize, which picks the command for the password
 * dialog, and then through changeImmobilizeStatus, which sends that command and polls while the
 * status stays in progress. Work is split over three disposable groups so that a refresh, a tab
 * change or a vehicle change each stops only its own share.
 */
package com.elteto.ui.home

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.elteto.R
import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.isApiException
import com.elteto.common.extension.track
import com.elteto.common.utils.Constants
import com.elteto.common.utils.MobilityUtils
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.common.utils.TimeUtils
import com.elteto.data.AppData
import com.elteto.data.error.AlertException
import com.elteto.data.interactor.HomeInteractor
import com.elteto.data.model.Vehicle
import com.elteto.data.model.vehicle.MobilityStatus
import com.elteto.data.model.vehicle.securepark.SecureParkStatus
import com.elteto.ui.base.BaseViewModel

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import timber.log.Timber

class HomeViewModel @Inject constructor(): BaseViewModel() {

    /**
     * Field-injected, so every method that reaches the interactor needs injection to have finished
     * first; earlier access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var interactor: HomeInteractor

    companion object {
        /**
         * Delay between one successful refresh and the next, 30 seconds.
         */
        const val AUTO_REFRESH_INTERVAL = 30000L // milliseconds
        /**
         * Delay between status polls while a command is in progress, 2 seconds.
         */
        const val GET_MOBILITY_STATUS_INTERVAL = 2000L // milliseconds
    }

    /**
     * Each private mutable field has a public read-only twin below it, so only this class writes
     * these values.
     */
    private val _vehicleLiveData: MutableLiveData<Vehicle> = MutableLiveData()
    val vehicleLiveData: LiveData<Vehicle> = _vehicleLiveData

    private val _vehicleImageUrl: MutableLiveData<String> = MutableLiveData()
    val vehicleImageUrl: LiveData<String> = _vehicleImageUrl

    private val _loadingImage: MutableLiveData<Boolean> = MutableLiveData()
    val loadingImage: LiveData<Boolean> = _loadingImage

    private val _secureParkButtonStateLiveData: MutableLiveData<SecureParkStatus> = MutableLiveData()
    val secureParkButtonStateLiveData: LiveData<SecureParkStatus> = _secureParkButtonStateLiveData

    private val _immobilizeButtonStateLiveData: MutableLiveData<MobilityStatus> = MutableLiveData()
    val immobilizeButtonStateLiveData: LiveData<MobilityStatus> = _immobilizeButtonStateLiveData

    /**
     * Carries the command the password dialog should send; the screen passes it back into
     * changeImmobilizeStatus with the password.
     */
    private val _showPasswordDialogLiveData: MutableLiveData<MobilityUtils.Commands> = MutableLiveData()
    val showPasswordDialogLiveData: LiveData<MobilityUtils.Commands> = _showPasswordDialogLiveData

    /**
     * Toggled instead of the base loading flag when triggerAutoRefresh shows loading without
     * blocking the UI.
     */
    private val _swipeRefreshLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val swipeRefreshLiveData: LiveData<Boolean> = _swipeRefreshLiveData

    private val _errorSecureParkLiveData: MutableLiveData<Throwable> = MutableLiveData()
    val errorSecureParkLiveData: LiveData<Throwable> = _errorSecureParkLiveData

    private val _alertCountLiveData: MutableLiveData<Int> = MutableLiveData()
    val alertCountLiveData: LiveData<Int> = _alertCountLiveData

    /**
     * Holds only the current refresh chain. triggerAutoRefresh disposes it before replacing it, so
     * at most one refresh chain is live.
     */
    private var disposableGetAssetHomePage: Disposable? = null
    /**
     * Status-polling timers. clear() disposes them but keeps the container usable for later
     * commands, unlike dispose().
     */
    private var disposableTimerImmobilize: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the mobility command, which a refresh or a hidden tab doesn't stop; a vehicle change
     * does.
     */
    private val disposableMobilityCommand = CompositeDisposable()

    override fun onCleared() {
        disposableGetAssetHomePage?.dispose()
        disposableTimerImmobilize.clear()
        disposableMobilityCommand.clear()
        super.onCleared()
    }

    /**
     * Sets the initial state only; no request starts here.
     */
    override fun initData() {
        _vehicleLiveData.value = AppData.selectedVehicle
        _immobilizeButtonStateLiveData.value = emptyImmobilizeStatus()
    }

    /**
     * EMPTY makes the first button press ask for an IMMOBILIZE command in onClickButtonImmobilize.
     * A new instance each time, since a failed command changes its StateView's message in place.
     */
    private fun emptyImmobilizeStatus() = MobilityStatus(MobilityUtils.ImmobilizeStatus.EMPTY,
            stateView = MobilityStatus.StateView(MobilityStatus.StateView.STATE_NORMAL, R.string.home_button_immobilize))

    /**
     * Ignores taps with no vehicle or while a request is already running, and otherwise asks for
     * the opposite of the vehicle's current switch; for example, a switch of false sends true.
     */
    fun changeSecureParkState() {
        if (vehicleLiveData.value == null || _secureParkButtonStateLiveData.value == SecureParkStatus.StateActivating) {
            return
        }
        val vehicle = vehicleLiveData.value!!
        // Requires deviceId; if it is null this throws before any request is made.
        val deviceId = vehicle.deviceId!!
        val secureParkSwitch = !vehicle.secureParkSwitch
        interactor.setSecureParkStatus(deviceId, secureParkSwitch)
            .applyIoScheduler()
            .doOnSubscribe {
                _secureParkButtonStateLiveData.value = SecureParkStatus.StateActivating
            }
            // A refresh clears mDisposables; without this the button would stay Activating and
            // ignore every later tap.
            .doOnDispose {
                _secureParkButtonStateLiveData.value = SecureParkStatus.fromBoolean(vehicle.secureParkSwitch)
            }
            .subscribe({
                // Mutates the vehicle instance held in vehicleLiveData, so the next tap toggles
                // from the server's answer.
                vehicle.secureParkSwitch = it.secureParkSwitch
                if (it.secureParkSwitch) {
                    _secureParkButtonStateLiveData.value = SecureParkStatus.StateActivated
                } else {
                    _secureParkButtonStateLiveData.value = SecureParkStatus.StateNormal
                }
            }, {
                // On failure the button shows the unchanged switch value again, and the error goes
                // to its own LiveData, apart from the general error stream.
                if (vehicle.secureParkSwitch) {
                    _secureParkButtonStateLiveData.value = SecureParkStatus.StateActivated
                } else {
                    _secureParkButtonStateLiveData.value = SecureParkStatus.StateNormal
                }
                _errorSecureParkLiveData.postValue(it)
            })
            .track(mDisposables)
    }

    /**
     * One-shot status fetch behind the blocking loader. On success it starts the refresh loop,
     * which clears mDisposables and so disposes this chain from inside onNext; doFinally still
     * runs once on that dispose and hides the loader.
     */
    fun getMobilityStatus() {
        val vehicleSclId = _vehicleLiveData.value?.vehicleSclId ?: return
        interactor.getMobilityStatus(vehicleSclId)
            .applyIoScheduler()
            .doOnSubscribe { _loadingLiveData.value = true }
            .doFinally { _loadingLiveData.value = false }
            .subscribe({
                _immobilizeButtonStateLiveData.value = it
                triggerAutoRefresh()
            }, {
                Timber.e(it)
                _errorLiveData.postValue(it)
            })
            .track(mDisposables)
    }

    /**
     * Needs the vehicle and a current status that has a requestId; otherwise it posts actionError
     * and sends nothing.
     */
    fun changeImmobilizeStatus(password: String, commands: MobilityUtils.Commands) {
        if (_vehicleLiveData.value == null || _immobilizeButtonStateLiveData.value == null || _immobilizeButtonStateLiveData.value?.requestId == null) {
            _errorLiveData.value = AlertException.actionError()
            return
        }

        // Stops polling left from an earlier command so that two pollers don't both write the
        // button state.
        disposableTimerImmobilize.clear()

        val deviceId = _vehicleLiveData.value!!.deviceId!!
        val vehicleSclId = _vehicleLiveData.value!!.vehicleSclId!!
        val requestId = _immobilizeButtonStateLiveData.value?.requestId!!
        val command = commands.value
        // Captured before the loading state replaces it, to restore on error and to re-emit when
        // the command isn't delivered.
        val oldStatus = _immobilizeButtonStateLiveData.value
        interactor.setMobilityStatus(password, deviceId, command, requestId, vehicleSclId)
            .onErrorReturn {
                if (it.isApiException(Constants.ApiErrorCode.ErrorNoInternet.code)) {
                    false
                } else {
                    throw it
                }
            }
            .flatMap {
                // true fetches the fresh status from the server; false keeps oldStatus, with its
                // message changed in place to the failure text for this command.
                if (it) {
                    interactor.getMobilityStatus(vehicleSclId)
                } else {
                    when (commands) {
                        MobilityUtils.Commands.IMMOBILIZE -> {
                            oldStatus!!.stateView?.message = R.string.home_error_immobilize_failed
                        }
                        MobilityUtils.Commands.MOBILIZE -> {
                            oldStatus!!.stateView?.message = R.string.home_error_mobilize_failed
                        }
                        MobilityUtils.Commands.CANCEL_IMMOBILIZE -> {
                            oldStatus!!.stateView?.message = R.string.home_error_cancel_immobilize_failed
                        }
                        MobilityUtils.Commands.CANCEL_MOBILIZE -> {
                            oldStatus!!.stateView?.message = R.string.home_error_cancel_mobilize_failed
                        }
                    }
                    Observable.just(oldStatus)
                }
            }
            .applyIoScheduler()
            .doOnSubscribe {
                _immobilizeButtonStateLiveData.value = MobilityUtils.getMobilityStatusLoading()
            }
            .subscribe({
                _immobilizeButtonStateLiveData.value = it
                createTimerAndGetImmobilizeStatus(vehicleSclId, it)
            }, {
                _immobilizeButtonStateLiveData.value = oldStatus
                // Takes the first inner exception of a CompositeException, which is the original
                // error from setMobilityStatus.
                if (it is CompositeException && it.size() > 0) {
                    _errorLiveData.postValue(it.exceptions[0])
                } else {
                    _errorLiveData.postValue(it)
                }
            })
            .track(disposableMobilityCommand)
    }

    /**
     * Polls recursively: each in-progress result schedules one more fetch after 2 seconds. For
     * example, IMMOBILIZE_IN_PROGRESS, then another poll at 2 s, then IMMOBILIZE_SUCCESS at 4 s
     * stops the loop. Any other status ends the loop, and an error only logs and ends it.
     */
    private fun createTimerAndGetImmobilizeStatus(vehicleSclId: String, immobilizeStatus: MobilityStatus) {
        if ((immobilizeStatus.status == MobilityUtils.ImmobilizeStatus.IMMOBILIZE_IN_PROGRESS
                || immobilizeStatus.status == MobilityUtils.ImmobilizeStatus.RESET_IN_PROGRESS)) {
            Observable.timer(GET_MOBILITY_STATUS_INTERVAL, TimeUnit.MILLISECONDS)
                .flatMap { interactor.getMobilityStatus(vehicleSclId) }
                .applyIoScheduler()
                .subscribe({
                    _immobilizeButtonStateLiveData.value = it
                    createTimerAndGetImmobilizeStatus(vehicleSclId, it)
                }, {
                    Timber.e(it)
                })
                .track(disposableTimerImmobilize)
        }
    }

    /**
     * Maps the current status to the command offered: in-progress states are ignored, states
     * meaning the vehicle runs offer IMMOBILIZE, states meaning it is stopped offer MOBILIZE, and
     * queued states offer a cancel.
     */
    fun onClickButtonImmobilize() {
        if (vehicleLiveData.value == null) {
            return
        }
        val immobilizeStatus = _immobilizeButtonStateLiveData.value?.status
        if (immobilizeStatus == MobilityUtils.ImmobilizeStatus.IMMOBILIZE_IN_PROGRESS || immobilizeStatus == MobilityUtils.ImmobilizeStatus.RESET_IN_PROGRESS) {
            return
        }
        if (immobilizeStatus == MobilityUtils.ImmobilizeStatus.IMMOBILIZE_ERROR
            || immobilizeStatus == MobilityUtils.ImmobilizeStatus.RESET_SUCCESS
            || immobilizeStatus == MobilityUtils.ImmobilizeStatus.EMPTY
            || immobilizeStatus == MobilityUtils.ImmobilizeStatus.CANCEL_IMMOBILIZE_SUCCESS) {
            _showPasswordDialogLiveData.value = MobilityUtils.Commands.IMMOBILIZE
        } else if(immobilizeStatus == MobilityUtils.ImmobilizeStatus.RESET_ERROR
            || immobilizeStatus == MobilityUtils.ImmobilizeStatus.IMMOBILIZE_SUCCESS
            || immobilizeStatus == MobilityUtils.ImmobilizeStatus.CANCEL_MOBILIZE_SUCCESS){
            _showPasswordDialogLiveData.value = MobilityUtils.Commands.MOBILIZE
        } else if (immobilizeStatus == MobilityUtils.ImmobilizeStatus.IN_QUEUE_IMMOBILIZE){
            _showPasswordDialogLiveData.value = MobilityUtils.Commands.CANCEL_IMMOBILIZE
        } else if (immobilizeStatus == MobilityUtils.ImmobilizeStatus.IN_QUEUE_MOBILIZE){
            _showPasswordDialogLiveData.value = MobilityUtils.Commands.CANCEL_MOBILIZE
        } else {
            _errorLiveData.value = AlertException.actionError()
        }
    }

    /**
     * With the defaults it fetches at once with no loader. Each success calls it again with a
     * 30000 ms delay and the remaining defaults, so later refreshes stay silent. An error posts
     * the error and ends the loop, since nothing reschedules it.
     */
    fun triggerAutoRefresh(initialDelay: Long = 0, showLoading: Boolean = false, blockUI: Boolean = false) {
        val vehicleSclId = _vehicleLiveData.value?.vehicleSclId ?: return

        // Also cancels pending secure-park, status and alert-count requests, because they share
        // mDisposables.
        mDisposables.clear()
        disposableGetAssetHomePage?.dispose()

        val observable: Observable<Vehicle> = interactor.getAssetHomePage(vehicleSclId)
        val observableMobilityStatus: Observable<MobilityStatus> = interactor.getMobilityStatus(vehicleSclId)

        val observableTimeCountDown = Observable.timer(initialDelay, TimeUnit.MILLISECONDS)
            .flatMap {
                // zip emits only when both requests have produced a value, so a failure in either
                // one fails the whole refresh.
                Observable.zip(observable, observableMobilityStatus,
                    BiFunction<Vehicle, MobilityStatus, Pair<Vehicle, MobilityStatus>> { t1, t2 -> Pair(t1, t2) })
            }

        disposableGetAssetHomePage = observableTimeCountDown
            .applyIoScheduler()
            .doOnSubscribe {
                if (showLoading) {
                    if (blockUI) {
                        _loadingLiveData.value = true
                    } else {
                        _swipeRefreshLiveData.value = true
                    }
                }
            }
            .doFinally {
                if (showLoading) {
                    if (blockUI) {
                        _loadingLiveData.value = false
                    } else {
                        _swipeRefreshLiveData.value = false
                    }
                }
            }
            .subscribe({
                val updatedVehicle: Vehicle = it.first
                val updatedImmobilizeStatus: MobilityStatus = it.second
                AppData.updateVehicle(updatedVehicle)
                AppData.setAccount(updatedVehicle.userData)
                _vehicleLiveData.value = updatedVehicle
                // The vehicle image is reloaded only on a refresh that blocks the UI.
                if (showLoading && blockUI) {
                    getVehicleImageUrl(_vehicleLiveData.value?.assetType)
                }
                _immobilizeButtonStateLiveData.value = updatedImmobilizeStatus
                // Disposes the current chain from inside its own onNext (see the dispose at the
                // top) and installs the delayed one.
                triggerAutoRefresh(AUTO_REFRESH_INTERVAL)
            }, {
                _errorLiveData.postValue(it)
            })
    }

    /**
     * When the stored read time is 0, it only stores the current time and returns without a
     * request, so the first count comes on a later call.
     */
    fun getAlertCount() {
        var latestReadTime: Long = SharedPreferencesUtils.getLong("Latest_read_time")
        if (latestReadTime == 0L) {
            SharedPreferencesUtils.set("Latest_read_time", System.currentTimeMillis())
            return
        }
        if (_vehicleLiveData.value == null || _vehicleLiveData.value?.vehicleId == null) {
            return
        }
        val vehicleId = _vehicleLiveData.value?.vehicleId!!
        val startTime = TimeUtils.getStartTimeOfTime(latestReadTime)
        val endTime = TimeUtils.localTimeNow.time
        // Counts alerts from a start time TimeUtils derives from the stored read time up to now.
        // Failures become a count of 0, and this method never updates the stored time.
        interactor.getAlertCount(vehicleId, startTime, endTime)
            .onErrorReturn {
                it.printStackTrace()
                0
            }
            .applyIoScheduler()
            .subscribe({
                _alertCountLiveData.value = it
            }, {
                it.printStackTrace()
            })
            .track(mDisposables)
    }

    fun onChangedVehicle(newVehicle: Vehicle?) {
        // Stops commands, polling and refresh for the old vehicle; nothing here restarts the refresh loop.
        disposeAll()
        disposableMobilityCommand.clear()
        _vehicleLiveData.value = newVehicle
        // Back to EMPTY, so until a status arrives for the new vehicle the first tap offers
        // IMMOBILIZE.
        _immobilizeButtonStateLiveData.value = emptyImmobilizeStatus()
        getVehicleImageUrl(_vehicleLiveData.value?.assetType)
    }

    /**
     * Leaves mDisposables and sent commands running; only polling and the refresh loop stop.
     */
    fun disposeAll() {
        disposableTimerImmobilize.clear()
        disposableGetAssetHomePage?.dispose()
    }

    /**
     * Not added to any disposable group, so neither a refresh, disposeAll nor onCleared cancels
     * it.
     */
    private fun getVehicleImageUrl(vehicleType: String?) {
        _loadingImage.value = true
        interactor.getVehicleImageUrl(vehicleType)
            .applyIoScheduler()
            .doFinally { _loadingImage.value = false }
            .subscribe({
                _vehicleImageUrl.value = it
            }, {
                it.printStackTrace()
            })
    }
}
