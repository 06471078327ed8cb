/*
 * Describes a change to one device's alert setting: a required new state, plus optional condition,
 * unit and time window.
 */
package com.elteto.data.model.request

import com.elteto.common.utils.AlertUtils

data class ChangeAlertSettingRq (
    val deviceId: String,
    val sclId: String?,
    val newStatus: AlertUtils.SettingState,
    val newCondition: String? = null,
    val newUnit: String? = null,
    val startTime: String? = null,
    val endTime: String? = null
)
