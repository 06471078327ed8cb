/*
 * Defines every kind of settings row: top-level entries, then account, vehicle and alert
 * sub-entries. Each kind maps to a title string resource through getTitle. SettingsFragment
 * receives these kinds from its view model and routes clicks by them.
 */
package com.elteto.ui.settings.main

import android.support.annotation.StringRes
import com.elteto.R

enum class SettingItemType {
    Account,
    Vehicles,
    Alerts,
    ScheduleSecurePark,
    Logout,
    PrivacyPolicy,

    // Account item
    AccountLoginMethod,
    AccountPassword,
    AccountFirstName,
    AccountLastName,
    AccountUnit,
    AccountLanguage,
    AccountTimezone,
    AccountDeleteAccount,

    //Vehicle item
    VehiclesAddNewVehicle,

    //Alerts item
    AlertsSpeeding,
    AlertsLowBattery,
    AlertsScheduledSecurePark,
    AlertsGeofence,
    /**
     * Has no branch in getTitle, so its title comes from the else branch.
     */
    AlertsGeofenceItem,
    AlertsGeofenceNewGeofence
}

/**
 * Picks the title with an exhaustive when over the enum. The return type is nullable, but every
 * branch, including else, returns a resource id.
 */
@StringRes
fun SettingItemType.getTitle(): Int? {
    return when (this) {
        SettingItemType.Account -> R.string.settings_main_account
        SettingItemType.Vehicles -> R.string.settings_main_vehicles
        SettingItemType.Alerts -> R.string.settings_main_alerts
        SettingItemType.ScheduleSecurePark -> R.string.settings_main_scheduled_secure_park
        SettingItemType.Logout -> R.string.settings_main_logout
        SettingItemType.PrivacyPolicy -> R.string.settings_main_privacy_policy

        // Vehicle item
        SettingItemType.VehiclesAddNewVehicle -> R.string.settings_vehicles_add_new_vehicle

        // Account item
        SettingItemType.AccountLoginMethod -> R.string.settings_account_login_method
        SettingItemType.AccountPassword -> R.string.settings_account_password
        SettingItemType.AccountFirstName -> R.string.settings_account_first_name
        SettingItemType.AccountLastName -> R.string.settings_account_last_name
        SettingItemType.AccountUnit -> R.string.settings_account_unit
        SettingItemType.AccountLanguage -> R.string.settings_account_language
        SettingItemType.AccountTimezone -> R.string.settings_account_timezone
        SettingItemType.AccountDeleteAccount -> R.string.settings_account_delete_account

        // Alerts item
        SettingItemType.AlertsSpeeding -> R.string.settings_alerts_speeding
        SettingItemType.AlertsLowBattery -> R.string.settings_alerts_low_battery
        SettingItemType.AlertsScheduledSecurePark -> R.string.settings_alerts_scheduled_secure_park
        SettingItemType.AlertsGeofence -> R.string.settings_alerts_geofence
        SettingItemType.AlertsGeofenceNewGeofence -> R.string.settings_alerts_geofence_new_geofence

        else -> R.string.empty
    }
}
