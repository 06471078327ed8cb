/*
 * Settings list base for fragments nested inside SettingsContainerFragment. Its RecyclerView setup
 * and binding follow the same order as the alert variant: configure first, then bind.
 */
package com.elteto.ui.settings.base

import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager

import com.elteto.R
import com.elteto.data.model.settings.SettingItem
import com.elteto.ui.base.BaseMainFragment
import com.elteto.ui.settings.SettingsContainerFragment
import com.elteto.ui.settings.main.adapter.SettingsAdapter

import kotlinx.android.synthetic.main.fragment_settings.view.*

abstract class BaseSettingFragment : BaseMainFragment() {

    protected var adapter: SettingsAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_settings

    // Casts parentFragment on every access, so it throws if the fragment has no parent or sits
    // under another fragment type.
    val settingContainer: SettingsContainerFragment get() = parentFragment as SettingsContainerFragment

    protected fun configureRecyclerView(listener: SettingsAdapter.ItemSettingClickListener) {
        val itemLayoutManager = LinearLayoutManager(context)
        view!!.recyclerView.layoutManager = itemLayoutManager
        adapter = SettingsAdapter(context, mutableListOf(), listener)
        view!!.recyclerView.adapter = adapter
        view!!.recyclerView.addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
    }

    protected open fun bindSettingList(settings: List<SettingItem>) {
        adapter?.setItems(settings)
    }

}
