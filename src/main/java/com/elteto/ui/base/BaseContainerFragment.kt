/*
 * BaseContainerFragment is a base tab container that hosts child fragments in R.id.layoutContainer
 * through the add and replace extension helpers. Its tab and vehicle hooks are empty so subclasses
 * can override only what they need. Before the base view setup runs, it styles the toolbar and
 * either lays the content under the toolbar or pushes it below the toolbar, depending on
 * isToolbarOverlap.
 */
package com.elteto.ui.base

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import com.elteto.R
import com.elteto.common.extension.addFragment
import com.elteto.common.extension.replaceFragment
import com.elteto.common.extension.setMargins
import com.elteto.common.view.CommonToolbar

open class BaseContainerFragment : BaseMainFragment() {
    open fun onTabSelected() {
    }

    open fun onTabUnselected() {
    }
    open fun onChangedVehicle(visible: Boolean) {
    }
    open fun stopGettingData() {
    }

    override fun setupToolbar(toolbar: CommonToolbar) {
        toolbar.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
        showVehicleIdInToolbar()
    }

    fun addFragment(fragment: BaseFragment, addToBackStack: Boolean = false) {
        addFragment(R.id.layoutContainer, fragment, addToBackStack = addToBackStack)
    }

    fun replaceFragment(fragment: BaseFragment, addToBackStack: Boolean = false) {
        replaceFragment(R.id.layoutContainer, fragment, addToBackStack = addToBackStack)
    }

    /**
     * This returns the child fragment whose tag equals the name of the top back stack entry. It
     * therefore finds only fragments added to the back stack with that tag. The back stack must
     * not be empty, since a count of 0 gives index -1 to getBackStackEntryAt.
     */
    protected val currentFragment: BaseFragment?
        get() {
            val fragmentManager = childFragmentManager
            val backEntry = fragmentManager.getBackStackEntryAt(
                    fragmentManager.backStackEntryCount - 1)
            val tag = backEntry.name
            return fragmentManager.findFragmentByTag(tag) as BaseFragment?
        }

    override fun getLayoutId(): Int = R.layout.fragment_container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar and margins are set before super.onViewCreated runs.
        configureOverlapToolbar(view)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun configureOverlapToolbar(view: View) {
        val fullHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height)
        // When overlapping, the content starts at the top under a toolbar with a drawable
        // background. Otherwise the content is shifted down by toolbar_height and the toolbar
        // turns white.
        if (isToolbarOverlap) {
            getToolbar().setBackgroundResource(R.drawable.background_main_toolbar)
            view.setMargins(0, 0, 0, 0)
        } else {
            getToolbar().setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
            view.setMargins(0, fullHeight, 0, 0)
        }
    }

    /**
     * Subclasses return true to place their content under the toolbar.
     */
    protected open val isToolbarOverlap: Boolean
        get() = false
}
