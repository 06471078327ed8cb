/*
 * Common shape of a settings row: fixed type, editable subtitle and enabled flag.
 */
package com.elteto.data.model.settings

import com.elteto.ui.settings.main.SettingItemType

interface SettingItem {

    val type: SettingItemType
    var subtitle: String?
    var isEnable: Boolean
}
