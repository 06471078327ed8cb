/*
 * Enumerates five setting categories; the constants carry no data or behavior.
 */
package com.elteto.ui.settings

enum class SettingType {
    Main,
    Account,
    Vehicle,
    Alert,
    ScheduleSecurePark
}
