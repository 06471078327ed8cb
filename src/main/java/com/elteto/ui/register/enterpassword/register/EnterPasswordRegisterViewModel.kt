/*
 * Finishes the password step of registration. Once the base view model validates a password, it
 * reads the user name and transaction id from the current register data and calls the register
 * interactor on the IO scheduler. On success it writes the returned transaction id, access token
 * and the entered password back into that same RegisterData object, then sets the step marker.
 * Failures are logged and switch the UI state to SetupError instead of going to the error
 * LiveData.
 */
package com.elteto.ui.register.enterpassword.register

import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.track
import com.elteto.data.interactor.RegisterInteractor
import com.elteto.ui.register.RegisterData
import com.elteto.ui.register.RegisterUiState
import com.elteto.ui.register.enterpassword.BaseEnterPasswordViewModel
import javax.inject.Inject
import timber.log.Timber

class EnterPasswordRegisterViewModel @Inject constructor() : BaseEnterPasswordViewModel() {

    @Inject
    lateinit var registerInteractor: RegisterInteractor

    override fun onPasswordValidated(password: String) {
        val userName: String
        val txnId: String
        // Email flow uses the email as user name, otherwise the username field; a null or
        // mismatched value makes the cast throw before the request.
        if (isEmailFlow()) {
            userName = (_registerDataLiveData.value as RegisterData.Email).email
            txnId = (_registerDataLiveData.value as RegisterData.Email).txnId
        } else {
            userName = (_registerDataLiveData.value as RegisterData.MobileNumber).username
            txnId = (_registerDataLiveData.value as RegisterData.MobileNumber).txnId
        }

        registerInteractor.createPassword(userName, password, txnId)
                .applyIoScheduler()
                .doOnSubscribe { _loadingLiveData.value = true }
                .doOnEach {
                    if (it.isOnNext || it.isOnError)
                        _loadingLiveData.value = false
                }
                .subscribe({
                    // The held object is changed in place without setting a new value, so LiveData
                    // observers are not notified; only later reads of the value see the new
                    // fields.
                    if (isEmailFlow()) {
                        (_registerDataLiveData.value as RegisterData.Email).apply {
                            // The !! throws NullPointerException if the response lacks txn_id or
                            // accessToken.
                            this.txnId = it.txn_id!!
                            this.token = it.accessToken!!
                            this.password = password
                        }
                    } else {
                        (_registerDataLiveData.value as RegisterData.MobileNumber).apply {
                            this.txnId = it.txn_id!!
                            this.token = it.accessToken!!
                            this.password = password
                        }
                    }
                    // 4 marks the password step as completed
                    _validatePasswordLiveData.value = 4
                }, {
                    // The throwable is only logged; the UI learns of the failure through the state
                    // posted next.
                    Timber.Forest.e(it)
                    _uiStateLiveData.postValue(RegisterUiState.SetupError)
                }).track(mDisposables)
    }
}
