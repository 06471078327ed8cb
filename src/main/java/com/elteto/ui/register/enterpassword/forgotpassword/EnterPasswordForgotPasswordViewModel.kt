/*
 * Completes the forgot-password flow once the base view model reports a validated password. It
 * takes the user name and transaction id from the current register data and asks the interactor to
 * set the new password on the IO scheduler. Loading is shown around the request, success sets the
 * step marker and failures go to the error LiveData.
 */
package com.elteto.ui.register.enterpassword.forgotpassword

import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.track
import com.elteto.data.interactor.ForgotPasswordInteractor
import com.elteto.ui.register.RegisterData
import com.elteto.ui.register.enterpassword.BaseEnterPasswordViewModel
import javax.inject.Inject

class EnterPasswordForgotPasswordViewModel @Inject constructor() : BaseEnterPasswordViewModel() {

    @Inject
    lateinit var interactor: ForgotPasswordInteractor

    override fun onPasswordValidated(password: String) {
        val userName: String
        val txnId: String
        // The flow decides which RegisterData subtype is cast to; a null value or the other
        // subtype throws here, before any request starts.
        if (isEmailFlow()) {
            userName = (_registerDataLiveData.value as RegisterData.Email).email
            txnId = (_registerDataLiveData.value as RegisterData.Email).txnId
        } else {
            userName = (_registerDataLiveData.value as RegisterData.MobileNumber).username
            txnId = (_registerDataLiveData.value as RegisterData.MobileNumber).txnId
        }

        interactor.setNewPassword(userName, password, txnId)
                .applyIoScheduler()
                .doOnSubscribe { _loadingLiveData.value = true }
                .doOnEach {
                    // Loading is cleared by the first value or by an error; a completion signal
                    // alone leaves it unchanged.
                    if (it.isOnNext || it.isOnError)
                        _loadingLiveData.value = false
                }.subscribe({
                    // 4 marks the password step as completed
                    _validatePasswordLiveData.value = 4
                }, {
                    // postValue delivers the error asynchronously and may be called from any
                    // thread.
                    _errorLiveData.postValue(it)
                }).track(mDisposables)
    }
}
