/*
 * Drives account registration as a series of React requests. It sends and verifies an OTP, then
 * creates a password and checks the VIN. Next it links the asset UID and finally submits the
 * account settings. From password creation onward, each call carries a txnId, and the VIN, asset
 * and setup calls also carry an access token. The caller threads these values between steps. This
 * class keeps no state of its own.
 */
package com.elteto.data.interactor

import com.elteto.data.model.forgotpassword.OTPVerify
import com.elteto.data.model.register.IgnitionVerify
import com.elteto.data.model.register.VinVerify
import com.elteto.data.model.request.AccountSettingRp
import com.elteto.data.model.request.ConnectAssetUid
import com.elteto.data.model.request.LoginType
import com.elteto.react.module.ReactEmitAction
import com.elteto.react.module.ReactTransferParams
import io.reactivex.Observable
import javax.inject.Inject

class RegisterInteractor @Inject constructor(): BaseInteractor() {

    /**
     * Mirrors the forgot-password OTP call but uses the register-account action and params.
     */
    fun requestSendOTP(userName: String, deliveryMode: ReactTransferParams.DeliveryMode): Observable<OTPVerify> {
        return request(
            ReactEmitAction.SendOTPRegisterAccount,
            ReactTransferParams.sendOTPRegisterParams(userName, deliveryMode),
            OTPVerify::class.java
        )
    }

    fun verifyOTP(userName: String, optCode: String): Observable<OTPVerify> {
        return request(
            ReactEmitAction.VerifyOPTRegisterAccount,
            ReactTransferParams.verifyOPTRegisterParams(userName, optCode),
            OTPVerify::class.java
        )
    }

    /**
     * The password and txnId are forwarded unvalidated.
     */
    fun createPassword(
        userName: String,
        password: String,
        txnId: String
    ): Observable<OTPVerify> {
        return request(
            ReactEmitAction.CreatePassword,
            ReactTransferParams.createPasswordParams(
                userName,
                password, txnId
            ),
            OTPVerify::class.java
        )
    }

    /**
     * The access token and txnId are passed through; each step needs them, and this class does not
     * refresh them.
     */
    fun onVerifyVin(
        vin: String,
        txnId: String,
        accessToken: String
    ): Observable<VinVerify> {
        return request(
            ReactEmitAction.VerifyVin,
            ReactTransferParams.verifyVinParams(vin, txnId, accessToken),
            VinVerify::class.java
        )
    }

    /**
     * The six arguments are bundled into one ConnectAssetUid. The status flag and start time
     * travel with it, and the reply decodes into IgnitionVerify.
     */
    fun connectWithAssetUid(
        assetUid: String,
        vin: String,
        txnId: String,
        accessToken: String,
        status : Boolean,
        startTime: Long
    ): Observable<IgnitionVerify> {
        val connectAssetUid = ConnectAssetUid(assetUid, vin, txnId, accessToken, status, startTime)
        return request(
            ReactEmitAction.ConnectWithAssetUid,
            ReactTransferParams.connectWithAssetUidParams(connectAssetUid),
            IgnitionVerify::class.java
        )
    }

    fun setupAccountComplete(
        accountName: String,
        firstName: String,
        lastName: String,
        loginType: LoginType,
        password: String,
        assetUid: String,
        unitSystem: String ,
        timezone: String,
        txnId: String,
        accessToken: String
    ): Observable<Any> {
        // The login type is reduced to its type value. The txnId and access token stay out of the
        // settings object and are sent alongside its JSON.
        val accountSetting = AccountSettingRp(accountName, firstName, lastName, loginType.type, password, assetUid, unitSystem, timezone )

        val json = accountSetting.toJson()

        // Decoding into Any gives callers no typed fields, so only arrival or error of the
        // response is meaningful.
        return request(
            ReactEmitAction.SetupAccountComplete,
            ReactTransferParams.setupAccountComplete(json, txnId, accessToken),
            Any::class.java
        )
    }

}
