/*
 * Settings fragment that shows the fragment_settings layout and gets its view model from an
 * injected factory. viewModelFactory must be injected before viewModel is first read, because the
 * lazy initializer uses it.
 */
package com.elteto.ui.settings.scheduleSecurePark

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders

import com.elteto.R
import com.elteto.ui.base.BaseFragment

import javax.inject.Inject

class ScheduleSecureParkFragment : BaseFragment(){

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access and scoped to this fragment by ViewModelProviders.
     */
    val viewModel: ScheduleSecureParkViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ScheduleSecureParkViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    fun loadData(){
        viewModel.getScheduleSecureParkItems()

    }
}
