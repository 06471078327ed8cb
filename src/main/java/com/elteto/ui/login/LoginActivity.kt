/*
 * Hosts the login navigation graph and clears the stored login flag each time it is created. Back
 * presses go first to the visible fragment, then to the navigation back stack, and only then to
 * the default handling.
 */
package com.elteto.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.annotation.CallSuper
import com.elteto.R
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.ui.base.BaseActivity
import com.elteto.ui.base.BaseFragment

class LoginActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SharedPreferencesUtils.set("User_is_login", false)

    }

    override fun onBackPressed() {
        val navHostLoginFragment = supportFragmentManager.findFragmentById(R.id.navHostFragmentLogin)
        val childFragmentManager = navHostLoginFragment!!.childFragmentManager
        // Only the first fragment among the nav host's children is offered the press.
        val currentFrag = childFragmentManager.fragments[0] as BaseFragment
        if (!currentFrag.onBackPressed()) {
            // When no destination is left to pop, the default back handling runs.
            if (!navController.popBackStack()) super.onBackPressed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun getNavControllerId(): Int {
        return com.aertrakconsumerapp.whitelabel.R.id.navHostFragmentLogin
    }
}
