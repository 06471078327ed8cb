/*
 * Subclasses write settings lists to the mutable holder, while observers get only the read-only
 * LiveData view.
 */
package com.elteto.ui.settings.base

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.elteto.data.model.settings.SettingItem
import com.elteto.ui.base.BaseViewModel

abstract class BaseSettingViewModel : BaseViewModel() {

    protected val _fetchSetting = MutableLiveData<List<SettingItem>>()

    val fetchSetting: LiveData<List<SettingItem>> = _fetchSetting

}
