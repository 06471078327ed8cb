/*
 * Wraps the forgot-password flow as React requests that each decode into OTPVerify. The flow is
 * sending an OTP, checking the code, then setting a new password. The OTP steps are keyed by user
 * name, and the final step also takes a txnId that the caller supplies.
 */
package com.elteto.data.interactor

import com.elteto.data.model.Environment
import com.elteto.data.model.forgotpassword.OTPVerify
import com.elteto.react.module.ReactEmitAction
import com.elteto.react.module.ReactTransferParams
import io.reactivex.Observable
import javax.inject.Inject

class ForgotPasswordInteractor @Inject constructor(): BaseInteractor() {

    /**
     * The delivery mode is forwarded as given; this class does not check it against the user name.
     */
    fun requestSendOTP(userName: String, deliveryMode: ReactTransferParams.DeliveryMode): Observable<OTPVerify> {
        return request(
            ReactEmitAction.SendOTPForgotPass,
            ReactTransferParams.sendOTPForgotPassParams(userName, deliveryMode),
            OTPVerify::class.java
        )
    }

    fun verifyOTP(userName: String, optCode: String): Observable<OTPVerify> {
        return request(
            ReactEmitAction.VerifyOPTForgotPass,
            ReactTransferParams.verifyOPTForgotPassParams(userName, optCode),
            OTPVerify::class.java
        )
    }

    /**
     * The txnId is passed through unchanged, and nothing in this class obtains or stores it.
     */
    fun setNewPassword(
        userName: String,
        password: String,
        txnId: String
    ): Observable<OTPVerify> {
        return request(
            ReactEmitAction.SetNewPassword,
            ReactTransferParams.setNewPasswordParams(userName, password, txnId),
            OTPVerify::class.java
        )
    }

    /**
     * Unlike EnvironmentInteractor, this only sends the change request and does not write the name
     * to shared preferences.
     */
    fun onEnvironmentChange(environment: Environment) {
        request(ReactEmitAction.Environment.valueKey, ReactTransferParams.environmentChangeParam(environment))
    }
}
