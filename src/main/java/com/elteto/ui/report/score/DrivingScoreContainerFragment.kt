/*
 * Shows a pager of monthly scores with left and right arrow buttons and a month label. It opens at
 * index 11, which getCurrentMonthDisplay maps to the current month. Each page change updates the
 * label and the arrows. It also turns swiping on or off on the report container's pager, so swipes
 * pass outward only at this pager's first and last pages. Finally it tells the adapter which page
 * is selected. The external onPageSelected asks the adapter for data once, until onChangedVehicle
 * clears hasGetData.
 */
package com.elteto.ui.report.score

import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.elteto.R
import com.elteto.common.utils.TimeUtils
import com.elteto.common.view.NonSwipeableViewPager
import com.elteto.ui.base.BaseFragment
import com.elteto.ui.report.ReportContainerFragment

import java.util.Calendar
import java.util.Locale

class DrivingScoreContainerFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_score

    /**
     * Resolved on first use from the parent's parent. The cast throws if that fragment is missing
     * or of another type.
     */
    private val reportContainerFragment: ReportContainerFragment by lazy {
        parentFragment?.parentFragment as ReportContainerFragment
    }
    /**
     * Limits the external onPageSelected to one adapter request until a vehicle change resets it.
     */
    private var hasGetData = false
    private var scorePagerAdapter: ScorePagerAdapter? = null
    private val dateFormat = TimeUtils.getDateFormat("MMMM yyyy", Locale.US)
    /**
     * Both arrows start disabled and are only enabled once a page is selected.
     */
    override fun initView() {
        (view!!.findViewById(R.id.left_arrow_button) as ImageButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                (this@DrivingScoreContainerFragment.view!!.findViewById(R.id.view_pager_score) as ViewPager).currentItem = (this@DrivingScoreContainerFragment.view!!.findViewById(R.id.view_pager_score) as ViewPager).currentItem - 1

            }
        })
        (view!!.findViewById(R.id.right_arrow_button) as ImageButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                (this@DrivingScoreContainerFragment.view!!.findViewById(R.id.view_pager_score) as ViewPager).currentItem = (this@DrivingScoreContainerFragment.view!!.findViewById(R.id.view_pager_score) as ViewPager).currentItem + 1
            }
        })

        (view!!.findViewById(R.id.left_arrow_button) as ImageButton).isEnabled = false
        (view!!.findViewById(R.id.right_arrow_button) as ImageButton).isEnabled = false
        // When the pager already has an adapter, it is only refreshed and scorePagerAdapter is not
        // reassigned.
        if ((view!!.findViewById(R.id.view_pager_score) as ViewPager).adapter == null) {
            scorePagerAdapter = ScorePagerAdapter(childFragmentManager)
            (view!!.findViewById(R.id.view_pager_score) as ViewPager).adapter = scorePagerAdapter
        } else {
            (view!!.findViewById(R.id.view_pager_score) as ViewPager).adapter?.notifyDataSetChanged()
        }
        (view!!.findViewById(R.id.view_pager_score) as ViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                (view!!.findViewById(R.id.tvCurrentMonth) as TextView).text = getCurrentMonthDisplay(position)
                updateLeftRightBtn(position)
                enableParentViewPager()

                scorePagerAdapter?.onPageSelected(position)
            }
        })
        (view!!.findViewById(R.id.view_pager_score) as ViewPager).currentItem = 11
    }

    private fun updateLeftRightBtn(position: Int) {
        when (position) {
            0 -> {
                (view!!.findViewById(R.id.left_arrow_button) as ImageButton).isEnabled = false
                (view!!.findViewById(R.id.right_arrow_button) as ImageButton).isEnabled = true
            }
            // Relies on scorePagerAdapter being set; the `!!` throws otherwise.
            scorePagerAdapter!!.count - 1 -> {
                (view!!.findViewById(R.id.left_arrow_button) as ImageButton).isEnabled = true
                (view!!.findViewById(R.id.right_arrow_button) as ImageButton).isEnabled = false
            }
            else -> {
                (view!!.findViewById(R.id.left_arrow_button) as ImageButton).isEnabled = true
                (view!!.findViewById(R.id.right_arrow_button) as ImageButton).isEnabled = true
            }
        }
    }

    private fun getCurrentMonthDisplay(index: Int): String {
        val cal = Calendar.getInstance()
        // Index 11 is the current month and index 0 is eleven months back. For example, in March
        // index 9 gives 11 - 9 = 2 months back, which is January.
        cal.add(Calendar.MONTH, -(11 - index))
        return dateFormat.format(cal.time)
    }

    fun enableParentViewPager() {
        val viewPager = view!!.findViewById(R.id.view_pager_score) as ViewPager?
        if (viewPager != null) {
            val isSwipeable = getSwipeableDirection(viewPager.currentItem)
            // The outer pager can be swiped only at this pager's edges, as decided by
            // getSwipeableDirection.
            reportContainerFragment.view!!.findViewById<NonSwipeableViewPager>(R.id.viewPager).setEnabledSwipe(isSwipeable)
        }
    }

    // The parent pager may only be swiped while this pager is on its first or last page.
    private fun getSwipeableDirection(position: Int): Boolean {
        if (scorePagerAdapter == null) return true
        if (position == 0) return true

        // For example, with a count of 12, positions 0 and 11 return true, and positions 1 to 10
        // return false.
        return position >= scorePagerAdapter!!.count - 1
    }

    fun onPageSelected() {
        enableParentViewPager()
        // Only the first call after creation or a reset requests data for the page on screen.
        if (!hasGetData) {
            hasGetData = true
            if (scorePagerAdapter != null) {
                val viewPager = view!!.findViewById(R.id.view_pager_score) as ViewPager
                scorePagerAdapter?.onPageSelected(viewPager.currentItem)
            }
        }
    }

    fun onChangedVehicle(isTabReportVisible: Boolean, isDrivingScoreVisible: Boolean) {
        // Read before delegating, so the adapter receives the page currently shown.
        val currentItem = (view!!.findViewById(R.id.view_pager_score) as ViewPager).currentItem
        scorePagerAdapter?.onChangedVehicle(isTabReportVisible, isDrivingScoreVisible, currentItem)
        // Equivalent to !isTabReportVisible || !isDrivingScoreVisible. Whenever either is hidden,
        // the next onPageSelected asks the adapter for data again.
        if (isTabReportVisible && !isDrivingScoreVisible || !isTabReportVisible) {
            hasGetData = false
        }
    }
}
