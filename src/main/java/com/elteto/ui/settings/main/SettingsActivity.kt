/*
 * Hosts the settings screens in a navigation host. Back presses go first to the visible fragment,
 * and only then to the nav stack or the activity. The companion's startActivity opens it from any
 * Context.
 */
package com.elteto.ui.settings.main

import android.content.Context
import android.content.Intent
import com.elteto.R
import com.elteto.ui.base.BaseActivity
import com.elteto.ui.base.BaseFragment

class SettingsActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_settings
    }

    override fun getNavControllerId(): Int {
        return com.aertrakconsumerapp.whitelabel.R.id.navHostFragmentSettings
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, SettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Each step runs only when the previous one returns false: the fragment's own handler, then
     * popBackStack, then the default finish.
     */
    override fun onBackPressed() {
        val fragmentNav = supportFragmentManager.findFragmentById(R.id.navHostFragmentSettings)
        // Throws if the nav host is missing, has no child, or its first child is not a
        // BaseFragment.
        val currentFragmentNav = fragmentNav!!.childFragmentManager.fragments[0] as BaseFragment
        if (!currentFragmentNav.onBackPressed()) {
            if (!navController.popBackStack()) {
                super.onBackPressed()
            }
        }

    }
}
