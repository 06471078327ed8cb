/*
 * Shows two pages, trip history and driving score, in a pager that cannot be swiped, with a tab
 * strip bound to it and switched to a bold font. The pages live in the child fragment manager and
 * are held by the adapter field. Outside callers reach the pages through onTabSelected,
 * onTabUnselected and onChangedVehicle, which look pages up by position. Those calls find pages
 * only after initView has built the adapter.
 */
package com.elteto.ui.report.trip

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.ViewGroup
import android.widget.TextView
import com.elteto.R
import com.elteto.common.view.CommonToolbar
import com.elteto.common.view.NonSwipeableViewPager
import com.elteto.ui.base.BaseMainFragment
import com.elteto.ui.report.score.DrivingScoreContainerFragment
import kotlinx.android.synthetic.main.fragment_report.*
import uk.co.chrisjenx.calligraphy.CalligraphyUtils

class TripContainerFragment : BaseMainFragment() {
    private var adapter: TripViewPagerAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_report

    override fun setupToolbar(toolbar: CommonToolbar) {
        showNavigationAerisLogo()
        showVehicleIdInToolbar()
        hideMenu()
    }

    override fun initView() {
        setupToolbar(getToolbar())

        setupViewPager(viewPager)
        tab_layout.setupWithViewPager(viewPager)

        changeTabsFont()
    }

    /**
     * The tab strip's first child holds one view group per tab. Any TextView inside a tab gets the
     * bold font, so this must run after setupWithViewPager has created the tabs.
     */
    private fun changeTabsFont() {
        val vg = tab_layout.getChildAt(0) as ViewGroup
        for (j in 0 until vg.childCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            for (i in 0 until vgTab.childCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    CalligraphyUtils.applyFontToTextView(tab_layout.context, tabViewChild, "fonts/NunitoSans-Bold.ttf")
                }
            }
        }
    }

    private fun setupViewPager(viewPager: NonSwipeableViewPager) {
        val childFragmentManager = childFragmentManager

        // Only the first setup builds the adapter. The order of addFragment calls fixes the
        // positions: 0 is trip history and 1 is driving score. onTabUnselected and
        // onChangedVehicle rely on those indexes. If the pager already has an adapter, it is only
        // refreshed, and the adapter field keeps its current value.
        if (viewPager.adapter == null) {
            adapter = TripViewPagerAdapter(childFragmentManager)
            adapter!!.addFragment(TripHistoryFragment(), getString(R.string.trip_history))
            adapter!!.addFragment(DrivingScoreContainerFragment(), getString(R.string.driving_score))
            viewPager.adapter = adapter
        } else {
            viewPager.adapter?.notifyDataSetChanged()
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Only the driving score page is told when it is selected by paging. Trip history
            // hears about selection only through onTabSelected.
            override fun onPageSelected(position: Int) {
                when (val item = adapter?.getItem(position)) {
                    is DrivingScoreContainerFragment -> item.onPageSelected()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    fun onTabSelected() {
        val screens = adapter?.getFragments()
        when (val screen = screens?.get(viewPager.currentItem)) {
            is TripHistoryFragment -> screen.onTabSelected()
            is DrivingScoreContainerFragment -> screen.onPageSelected()
        }
    }

    fun onTabUnselected() {
        val screens = adapter?.getFragments()
        val tripHistoryScreen = screens?.get(0) as? TripHistoryFragment
        tripHistoryScreen?.onTabUnselected()
    }

    fun onChangedVehicle(isTabReportVisible: Boolean) {
        val screens = adapter?.getFragments()
        // Index 1 is the driving score page, so this is true only while that page is showing.
        val isScoreSelected = viewPager.currentItem == 1
        (screens?.get(0) as? TripHistoryFragment)?.onChangedVehicle(isTabReportVisible)
        (screens?.get(1) as? DrivingScoreContainerFragment)?.onChangedVehicle(isTabReportVisible, isScoreSelected)
    }
}
