/*
 * Settings row linked to one alert setting or a list of them; unless given, it shows the arrow and
 * is enabled.
 */
package com.elteto.data.model.settings

import com.elteto.data.model.settings.origin.AlertSetting
import com.elteto.ui.settings.main.SettingItemType

data class SettingItemDetail(
    override val type: SettingItemType,
    override var subtitle: String?,
    var isShowArrow: Boolean = true,
    var detail: AlertSetting? = null,
    var details: List<AlertSetting>? = null,
    override var isEnable: Boolean = true
) : SettingItem
