/*
 * View model with a constructor-injected instance whose ScheduleSecureParkInteractor field is
 * filled in by injection after construction.
 */
package com.elteto.ui.settings.scheduleSecurePark

import com.elteto.data.interactor.settings.ScheduleSecureParkInteractor
import com.elteto.ui.base.BaseViewModel

import javax.inject.Inject

class ScheduleSecureParkViewModel @Inject constructor() : BaseViewModel(){

    @Inject
    lateinit var interactor: ScheduleSecureParkInteractor


    fun getScheduleSecureParkItems() {

    }
}
