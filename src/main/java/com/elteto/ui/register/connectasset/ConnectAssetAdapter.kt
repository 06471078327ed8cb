/*
 * Maps each pager position to one of four lazily created fragments that share the same view model.
 * Each fragment is built on first request and then reused by this adapter instance.
 */
package com.elteto.ui.register.connectasset

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.elteto.ui.register.connectasset.ConnectAssetContainerFragment.Companion.ENTER_ASSET_MANUALLY_INDEX
import com.elteto.ui.register.connectasset.ConnectAssetContainerFragment.Companion.TURN_OFF_ASSET_INDEX
import com.elteto.ui.register.connectasset.ConnectAssetContainerFragment.Companion.TURN_ON_ASSET_INDEX

class ConnectAssetAdapter(
    fm: FragmentManager?,
    viewModel: ConnectAssetViewModel
) : FragmentStatePagerAdapter(fm) {

    private val enterAssetManuallyFragment by lazy {
        EnterAssetManuallyFragment(viewModel)
    }

    private val turnOnAssetFragment by lazy {
        TurnOnAssetFragment(viewModel)
    }

    private val turnOffAssetFragment by lazy {
        TurnOffAssetFragment(viewModel)
    }

    private val accountSettingFragment by lazy {
        AccountSettingFragment(viewModel)
    }

    override fun getItem(position: Int): Fragment {
        // Positions 0 to 2 match their constants, and any other position, including 3, falls
        // through to the account setting page.
        return when(position) {
            ENTER_ASSET_MANUALLY_INDEX -> enterAssetManuallyFragment
            TURN_ON_ASSET_INDEX -> turnOnAssetFragment
            TURN_OFF_ASSET_INDEX -> turnOffAssetFragment
            else -> accountSettingFragment
        }
    }

    /**
     * There is one page per index constant, 0 to 3, in the container's companion object.
     */
    override fun getCount(): Int = 4

}
