/*
 * Settings row with an on/off state tied to one alert setting; unless given, it starts off but
 * enabled.
 */
package com.elteto.data.model.settings

import com.elteto.data.model.settings.origin.AlertSetting
import com.elteto.ui.settings.main.SettingItemType

data class SettingItemDetailOnOff(
    override val type: SettingItemType,
    override var subtitle: String?,
    var isOn: Boolean = false,
    var detail: AlertSetting? = null,
    override var isEnable: Boolean = true
) : SettingItem
