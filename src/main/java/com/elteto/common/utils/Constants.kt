/*
 * Gathers the app's shared constants: API error codes tied to message resources, numeric limits
 * for input, geofences and the map, and the string keys used for arguments, shared preferences,
 * assets, environments and notifications. Nested objects only group names; the one function builds
 * a notification topic from an account id.
 */
package com.elteto.common.utils

import android.support.annotation.StringRes

import com.elteto.R

object Constants {

    /**
     * Pairs each numeric error code with a string resource for its user message; codes below 600
     * other than 452 match standard HTTP status codes, while 452 and 601 to 610 are app-defined,
     * and AddressUtils builds its offline error from ErrorNoInternet's 601.
     */
    enum class ApiErrorCode(val code: Int, @StringRes val message: Int) {
        ErrorAuthFailure(401, R.string.invalid_user_credntials),
        ErrorBadRequest(400, R.string.error_occured),
        ErrorForbidden(403, R.string.error_occured),
        ErrorNotFound(404, R.string.error_occured),
        MethodNotAllowed(405, R.string.error_occured),
        NotAccept(406, R.string.error_occured),
        ProxyAuthenticationRequired(407, R.string.error_occured),
        RequestTimeOut(408, R.string.server_taking_time_to_respond),
        Conflicts(409, R.string.error_occured),
        Gone(410, R.string.error_occured),
        UnavailableLegalReason(451, R.string.error_occured),
        NoLinkedDevices(452, R.string.no_linked_device),
        InternalServerError(500, R.string.error_occured),
        ErrorNoInternet(601, R.string.network_no_connect),
        TokenRetiredUnsuccessful(602, R.string.unable_to_retrive_data),
        ErrorDataRetrialUnsuccessful(603, R.string.unable_to_retrive_data),
        SetMobilityStatusUnsuccessful(604, R.string.error_occured),
        GetMobilityStatusUnsuccessful(605, R.string.unable_to_retrive_data),
        UnableToConfirmPassword(606, R.string.unable_to_confirm_password),
        NetworkError(607, R.string.network_error),
        GenericException(608, R.string.error_occured),
        VehicleDataNotRetried(609, R.string.vehicle_data_not_retried),
        ErrInvalidJsonResponse(610, R.string.invalid_json_response)
    }

    /**
     * 3600000 ms is one hour.
     */
    const val OFFLINE_THRESHOLD_MS = 3600000
    const val REQUEST_TIMEOUT = 50000L
    /**
     * 127 and Short.MAX_VALUE (32767) are the largest signed 8-bit and 16-bit values.
     */
    const val MAX_INT8 = 127
    const val MAX_INT16 = Short.MAX_VALUE.toInt()
    /**
     * Password length bounds, 8 to 50.
     */
    const val MIN_LENGTH_PASSWORD = 8
    const val MAX_LENGTH_PASSWORD = 50
    const val METRIC_UNIT = "METRIC"
    const val IMPERIAL_UNIT = "IMPERIAL"
    const val MPH_UNIT = "mph"
    const val KPH_UNIT = "kph"
    /**
     * Mobile number limits: 10 as a general maximum, and a range of 9 to 18 at registration.
     */
    const val MAX_LENGTH_MOBILE_NUMBER = 10
    const val MIN_LENTH_MOBILE_NUMBER_REGISTER = 9
    const val MAX_LENTH_MOBILE_NUMBER_REGISTER = 18

    const val ENVIRONMENTS_FILE_NAME = "env.json"
    const val APP_IMAGE_ASSETS_PATH = "/example-solutions-assp/pp-solutions/icons/"

    object Environment {
        const val DEV = "Dev"
        const val RCI = "RCI"
        const val PROD_SING = "Prod-Sing"
        const val PROD_INDIA = "Prod-Ind"
        const val MOCK_API = "Mock-Api-Local-android"
    }

    object GeoFence {
        /**
         * Valid geofence radii run from 75 to 6000000.
         */
        const val MIN_VALID_RADIUS = 75
        const val MAX_VALID_RADIUS = 6000000
        const val MAX_SAFE_RADIUS = 9223372036854775295L
    }

    object Map {
        /**
         * The default zoom of 14.5 lies inside the 5 to 19 range.
         */
        const val DEFAULT_ZOOM = 14.5f
        const val MAX_ZOOM = 19f
        const val MIN_ZOOM = 5f
    }

    object Arguments {
        const val KEY_DATA = "KEY_DATA"
        const val KEY_VEHICLE_ID = "KEY_VEHICLE_ID"
        const val KEY_TIME = "KEY_TIME"
        const val KEY_SEVERITY = "KEY_SEVERITY"
        const val KEY_NOTIFICATION_ID = "NOTIFICATION_ID"
        const val KEY_ALERT_ID = "KEY_ALERT_ID"
        const val KEY_DESTINATION = "KEY_DESTINATION"
        const val KEY_GEO_FENCE = "KEY_GEO_FENCE"
        const val KEY_GEO_FENCE_ACTION = "KEY_GEO_FENCE_ACTION"
        const val KEY_TRIP_NAME = "KEY_TRIP_NAME"
        const val KEY_TRIP = "KEY_TRIP"
        const val KEY_ALERT = "KEY_ALERT"
        const val REGISTER_DATA = "REGISTER_DATA"
    }

    /**
     * Preference key names; each is a distinct string, so stored values never overlap between
     * entries.
     */
    object SharedPreferences {
        const val LATEST_READ_TIME = "Latest_read_time"
        const val IS_LOGIN = "User_is_login"
        const val USERNAME = "Username"
        const val PUSH_TOPIC_ID = "push_notification_topic_id"
        const val ENVIRONMENT = "Environment"
        const val SELECTED_VEHICLE_SCL_ID = "Selected_vehicle_scl_id"
        const val CRITICAL_ALERT_MESSAGE = "Alert_messages"
        const val CRITICAL_ALERT_COUNT = "Critical_Alert_Notification_Count"
        const val EMERGENCY_ALERT_MESSAGE = "Emergency_alert_messages"
        const val EMERGENCY_ALERT_COUNT = "Emergency_Alert_Notification_Count"
    }

    object Assets {
        const val COUNTRY_CODE_FILE_NAME = "countryCode.json"
        const val TIME_ZONE_FILE_NAME = "timeZone.json"
    }

    object Alert {
        const val PERIOD_TIME = 7
    }

    object Notification {
        const val CRITICAL_CHANNEL_ID = "critical_alerts"
        const val EMERGENCY_CHANNEL_ID = "emergency_alerts"
        private const val TOPIC_ALERT = "%s_android_alert"

        /**
         * Fills the account id into TOPIC_ALERT, e.g. "42" gives "42_android_alert"; a null id is
         * replaced by an empty string, giving "_android_alert".
         */
        fun getTopicAlerts(accountId: String?) = String.format(
            TOPIC_ALERT,
            accountId ?: ""
        )
    }

    object Destination {
        const val ALERT = "Alert"
    }
}
