/*
 * Supplies the schedule secure-park setting rows. Each call returns a new list that holds no
 * items.
 */
package com.elteto.data.interactor.settings

import com.elteto.data.interactor.BaseInteractor
import com.elteto.data.model.settings.SettingItem
import javax.inject.Inject

class ScheduleSecureParkInteractor @Inject constructor() : BaseInteractor() {

    fun getScheduleSecureParkItems(): List<SettingItem> {
        val res = arrayListOf<SettingItem>()

        return res
    }
}
