/*
 * Backs a fragment pager with two parallel lists, fragments and their titles. Each addFragment
 * call appends to both, so one position indexes a page and its title together.
 */
package com.elteto.ui.report.trip

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import java.util.ArrayList

class TripViewPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }

    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    /**
     * Returns the backing list itself, so changes by the caller alter getCount and getItem
     * directly.
     */
    fun getFragments() : ArrayList<Fragment> {
        return mFragmentList
    }
}
