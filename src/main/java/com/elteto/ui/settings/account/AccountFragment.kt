/*
 * Builds AccountViewModel lazily from the injected factory and reuses the fragment_settings
 * layout. loadData asks the view model for account items.
 */
package com.elteto.ui.settings.account

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import com.elteto.R
import com.elteto.ui.base.BaseFragment
import com.elteto.ui.settings.main.SettingItemType
import javax.inject.Inject

class AccountFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: AccountViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AccountViewModel::class.java]
    }

    override fun getLayoutId() = R.layout.fragment_settings

    fun loadData() {
        viewModel.getAccountItems()
    }

    /**
     * The body is empty, so a click does nothing for any SettingItemType.
     */
    fun onItemClicked(type: SettingItemType) {
    }
}
