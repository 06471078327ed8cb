/*
 * Shows one alert's details on its own screen. It styles the toolbar, reads the Alert parcel from
 * the launching intent, and adds an AlertDetailFragment to the container only on first creation.
 */
package com.elteto.ui.alert.detail

import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.elteto.R
import com.elteto.common.extension.addFragment
import com.elteto.ui.alert.model.Alert
import com.elteto.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_alert_detail.*

class AlertDetailActivity : BaseActivity() {
    private var isRestored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state means the fragment manager restores the earlier fragment, so
        // adding another one would stack a second copy.
        isRestored = savedInstanceState != null
        initView()
    }

    override fun getLayoutId(): Int = R.layout.activity_alert_detail

    override fun getNavControllerId(): Int = 0

    private fun initView() {
        toolbarAlert.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        toolbarAlert.showDropDown(false)
        val alert: Alert = intent.extras?.getParcelable(AlertDetailFragment.KEY_ALERT)!!
        if (!isRestored) {
            addFragment(R.id.container_layout, AlertDetailFragment.newInstance(alert))
        }
    }

    // Back closes the whole screen instead of popping a back stack.
    override fun onBackPressed() {
        finish()
    }
}
