/*
 * Builds argument maps: each function copies its parameters, or fields of a request object, into a
 * new HashMap under fixed key names and returns it. The maps have the Map<String, Any?> shape that
 * EventEmitterModule.emit takes, and there value types decide the result: Boolean, Int and Double
 * keep their type, null becomes a JS null, and anything else, Long included, is sent as its
 * toString text. Key names differ between functions for similar data, so each key is kept exactly
 * as written.
 */
package com.elteto.react.module

import com.elteto.data.model.Environment
import com.elteto.data.model.request.ChangeAlertSettingRq
import com.elteto.data.model.request.ConnectAssetUid
import com.elteto.data.model.request.CreateGeoFenceRq
import com.elteto.data.model.request.EditGeoFenceAndPlaceRq
import com.elteto.data.model.request.MobilityRq

object ReactTransferParams {

    /**
     * The user name key is "userName" whether the caller passes an email or a phone number;
     * "isRemember" stays a Boolean when emitted.
     */
    fun loginParams(emailOrPhone: String, password: String, isRememberMe: Boolean) : Map<String,Any?> {
        return hashMapOf<String,Any?>().also {
            it["userName"] = emailOrPhone
            it["password"] = password
            it["isRemember"] = isRememberMe
        }
    }

    fun environmentChangeParam(environment: Environment): Map<String,Any?> {
        return hashMapOf<String,Any?>().also {
            // If keyCloakUrl or aertrakAPIbaseURL is null, the !! throws a NullPointerException
            // and no map is returned.
            it["keyCloakUrl"] = environment.keyCloakUrl!!
            it["aertrakAPIbaseURL"] = environment.aertrakAPIbaseURL!!
        }
    }

    fun getAssetHomePage(vehicleSclId: String): Map<String,Any?> {
        return hashMapOf<String,Any?>().also {
            it["vehicleSclId"] = vehicleSclId
        }
    }

    fun changeSecureParkStatusParams(deviceId: String, isNewState : Boolean): Map<String,Any?> {
        return hashMapOf<String,Any?>().also {
            it["deviceId"] = deviceId
            // Stored as a Boolean, so emit passes it through putBoolean rather than as text.
            it["newSecureParkStatus"] = isNewState
        }
    }

    fun setMobilityStatus(params: MobilityRq): Map<String,Any?> {
        return hashMapOf<String,Any?>().also {
            it["deviceId"] = params.deviceId
            it["password"] = params.password
            // The action field goes out under the key "request", not "action".
            it["request"] = params.action
            it["requestId"] = params.requestId
            it["vehicleSclId"] = params.vehicleSclId
        }
    }

    fun getMobilityStatus(vehicleSclId: String): Map<String,Any?> {
        return hashMapOf<String,Any?>().also {
            it["vehicleSclId"] = vehicleSclId
        }
    }

    fun getTripListParams(assetID: String, dayDate: String): Map<String, Any?> {
        return hashMapOf<String,Any?>().also {
            // The parameter assetID is written under the key "assetId".
            it["assetId"] = assetID
            it["dayDate"] = dayDate
        }
    }

    fun getAlertParams(vehicleSclId: String?, fromTime: Long, toTime: Long) : Map<String,Any?> {
        return hashMapOf<String,Any?>().also {
            // A null vehicleSclId leaves the key out entirely instead of storing null, which emit
            // would have sent as a JS null.
            if (vehicleSclId != null ) {
                it["vehicleSclId"] = vehicleSclId
            }
            // fromTime and toTime are Longs, which emit does not match by type, so 1500L arrives
            // as the string "1500".
            it["fromTime"] = fromTime
            it["toTime"] = toTime
        }
    }

    fun getAlertCountParams(vehicleId: String, fromTime: Long, toTime: Long) : Map<String,Any?> {
        return hashMapOf<String,Any?>().also {
            // This function uses the key "vehicleId", while getAlertParams uses "vehicleSclId".
            it["vehicleId"] = vehicleId
            it["fromTime"] = fromTime
            it["toTime"] = toTime
        }
    }

    fun getAlertSettingParams(deviceId: String) : Map<String,Any?> {
        return hashMapOf<String,Any?>().also {
            it["deviceId"] = deviceId
        }
    }

    fun getChangeAlertSpeeding(state: ChangeAlertSettingRq): HashMap<String, Any?> {
        return hashMapOf<String,Any?>().also {
            it["deviceId"] = state.deviceId
            it["sclId"] = state.sclId
            // The .state property of newStatus is stored, not the newStatus object itself.
            it["newStatus"] = state.newStatus.state
            it["newUnit"] = state.newUnit
            it["newCondition"] = state.newCondition
        }
    }

    /**
     * Only deviceId, sclId and status are sent; newUnit, newCondition, startTime and endTime on
     * the request are ignored here.
     */
    fun getChangeAlertLowBattery(state: ChangeAlertSettingRq): HashMap<String, Any?> {
        return hashMapOf<String,Any?>().also {
            it["deviceId"] = state.deviceId
            it["sclId"] = state.sclId
            it["newStatus"] = state.newStatus.state
        }
    }

    fun getChangeAlertCurfew(state: ChangeAlertSettingRq): HashMap<String, Any?> {
        return hashMapOf<String,Any?>().also {
            it["deviceId"] = state.deviceId
            it["sclId"] = state.sclId
            it["newStatus"] = state.newStatus.state
            // Curfew adds the start and end times but, unlike speeding, carries no unit or
            // condition.
            it["startTime"] = state.startTime
            it["endTime"] = state.endTime
        }
    }

    fun deleteGeoFenceParams(sclId: String): HashMap<String, Any?> {
        return hashMapOf<String,Any?>().also {
            it["sclId"] = sclId
        }
    }

    fun createGeoFenceParams(params: CreateGeoFenceRq): HashMap<String, Any?> {
        return hashMapOf<String,Any?>().also {
            it["id"] = params.id
            it["address"] = params.address
            it["name"] = params.name
            it["radius"] = params.radius
            // Coordinates go under "lat" and "long"; "long" is a plain string key here.
            it["lat"] = params.lat
            it["long"] = params.long
            it["severity"] = params.severity
        }
    }

    fun editGeoFenceParams(params: EditGeoFenceAndPlaceRq): HashMap<String, Any?> {
        return hashMapOf<String,Any?>().also {
            // Editing sends sclId, placeId and condition on top of the fields that
            // createGeoFenceParams sends.
            it["sclId"] = params.sclId
            it["placeId"] = params.placeId
            it["id"] = params.id
            it["address"] = params.address
            it["name"] = params.name
            it["radius"] = params.radius
            it["lat"] = params.lat
            it["long"] = params.long
            it["severity"] = params.severity
            it["condition"] = params.condition
        }
    }

    fun getGeoFenceInfoToEditParams(placeId: String): HashMap<String, Any?> {
        return hashMapOf<String,Any?>().also {
            it["placeId"] = placeId
        }
    }

    /**
     * mode is the string placed in the map; MOBILE is sent as "SMS", not its own name.
     */
    enum class DeliveryMode(val mode: String) {
        EMAIL("EMAIL"),
        MOBILE("SMS")
    }

    fun sendOTPForgotPassParams(userName: String, deliveryMode: DeliveryMode): Map<String, Any?> {
        return hashMapOf<String,Any?>().also {
            it["userName"] = userName
            it["deliveryMode"] = deliveryMode.mode
        }
    }

    fun verifyOPTForgotPassParams(userName: String, otpCode: String): Map<String, Any?> {
        return hashMapOf<String,Any?>().also {
            it["userName"] = userName
            it["otpCode"] = otpCode
        }
    }

    fun setNewPasswordParams(userName: String, password: String, txnId: String): Map<String, Any?> {
        return hashMapOf<String,Any?>().also {
            it["userName"] = userName
            it["password"] = password
            it["txnId"] = txnId
        }
    }

    fun getDrivingScoreParams(assetUid: String?, startDate: String, endDate: String, flag: String): Map<String, Any?> {
        return hashMapOf<String,Any?>().also {
            // With a null assetUid the map is returned empty, so the dates and flag are dropped as
            // well, unlike getAlertParams which still sends its times.
            if (assetUid != null) {
                it["assetUid"] = assetUid
                it["startDate"] = startDate
                it["endDate"] = endDate
                it["flag"] = flag
            }
        }
    }

    fun sendOTPRegisterParams(userName: String, deliveryMode: DeliveryMode): Map<String, Any?> {
        // Builds the same keys and values as sendOTPForgotPassParams for the same arguments.
        return hashMapOf<String,Any?>().also {
            it["userName"] = userName
            it["deliveryMode"] = deliveryMode.mode
        }
    }

    fun verifyOPTRegisterParams(userName: String, otpCode: String): Map<String, Any?> {
        return hashMapOf<String,Any?>().also {
            it["userName"] = userName
            it["otpCode"] = otpCode
        }
    }

    fun createPasswordParams(userName: String, password: String, txnId: String): Map<String, Any?> {
        return hashMapOf<String,Any?>().also {
            it["userName"] = userName
            it["password"] = password
            it["txnId"] = txnId
        }
    }

    fun verifyVinParams(vin: String, txnId: String, accessToken: String): Map<String, Any?> {
        return hashMapOf<String,Any?>().also {
            it["vin"] = vin
            it["txnId"] = txnId
            // The access token is placed in the map; emit logs only keys, so it is not written to
            // the log there.
            it["accessToken"] = accessToken
        }
    }

    fun connectWithAssetUidParams(params: ConnectAssetUid): Map<String, Any?> {
        return hashMapOf<String,Any?>().also {
            it["assetUid"] = params.assetUid
            it["vin"] = params.vin
            it["txnId"] = params.txnId
            it["accessToken"] = params.accessToken
            it["status"] = params.status
            it["startTime"] = params.startTime
        }
    }

    fun setupAccountComplete(dataJson: String, txnId: String, accessToken: String): Map<String, Any?> {
        return hashMapOf<String,Any?>().also {
            // dataJson is a String, so emit sends it as text, not as a nested map.
            it["dataJson"] = dataJson
            it["txnId"] = txnId
            it["accessToken"] = accessToken
        }
    }

    fun getVehicleImage(vehicleType: String?): Map<String, Any?> {
        return hashMapOf<String,Any?>().also {
            // A null vehicleType yields an empty map rather than a null entry.
            if (vehicleType != null) {
                it["vehicleType"] = vehicleType
            }
        }
    }

}
