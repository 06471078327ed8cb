package com.elteto.ui.report.score

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

import java.util.Calendar

class ScorePagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm) {
    /**
     * Fragments are kept here so later page and vehicle events can reach them. Slots stay null
     * until that page is instantiated or restored.
     */
    private val arrayFragment = Array<DrivingScoreFragment?>(SIZE) { null }
    override fun getItem(position: Int): Fragment {
        return arrayFragment[position] ?: run {
            val drivingScoreFragment = DrivingScoreFragment.newInstance(getCurrentMonthDisplay(position).timeInMillis)
            arrayFragment[position] = drivingScoreFragment
            drivingScoreFragment
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        (item as? DrivingScoreFragment)?.let { arrayFragment[position] = it }
        return item
    }

    override fun getCount(): Int {
        return SIZE
    }

    /**
     * The last page shows the current month; each earlier page goes back one month.
     */
    private fun getCurrentMonthDisplay(position: Int): Calendar {
        val calendar = Calendar.getInstance()
        // With SIZE 12, position 11 is the current month and position 0 is eleven months back.
        // Calendar.add rolls the year and clamps the day when a month is shorter.
        calendar.add(Calendar.MONTH, -(SIZE - 1 - position))
        return calendar
    }

    fun onPageSelected(currentItem: Int) {
        arrayFragment[currentItem]?.onPageSelected()
    }

    fun onChangedVehicle(isTabReportVisible: Boolean, isDrivingScoreVisible: Boolean, currentItem: Int) {
        // Only the fragment at currentItem is told it is the current page.
        arrayFragment.forEachIndexed { index, fragment -> fragment?.onChangedVehicle(isTabReportVisible, isDrivingScoreVisible, index == currentItem) }
    }

    companion object {
        const val SIZE = 12
    }
}
