package com.elteto.ui.alert.main

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.widget.SwipeRefreshLayout

import com.elteto.R
import com.elteto.common.extension.gone
import com.elteto.common.extension.observe
import com.elteto.common.extension.visible
import com.elteto.common.view.CommonToolbar
import com.elteto.ui.alert.detail.AlertDetailActivity
import com.elteto.ui.alert.detail.AlertDetailFragment
import com.elteto.ui.alert.filter.AlertFilterFragment
import com.elteto.ui.alert.main.adapter.AlertListAdapter
import com.elteto.ui.alert.main.adapter.FilterTagAdapter
import com.elteto.ui.alert.model.AlertItem
import com.elteto.ui.alert.model.Tag
import com.elteto.ui.base.BaseContainerFragment
import com.elteto.ui.base.BaseMainFragment
import com.elteto.ui.base.HasResultFragment
import com.elteto.ui.main.HomeActivity
import kotlinx.android.synthetic.main.fragment_alert.*

import javax.inject.Inject

/**
 * The alert list of the Notification tab, the root screen of AlertContainerFragment.
 */
class AlertFragment : BaseMainFragment(), SwipeRefreshLayout.OnRefreshListener,
    AlertListAdapter.Interactor, FilterTagAdapter.Interactor,
    HasResultFragment.OnFragmentResultListener<ArrayList<Tag>> {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is read only after injection has set it.
     */
    private val viewModel: AlertViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AlertViewModel::class.java]
    }

    private lateinit var alertListAdapter: AlertListAdapter
    private lateinit var filterTagAdapter: FilterTagAdapter

    /**
     * Screens pushed over this one (the filter) change the main toolbar, so it is set up again
     * when this screen is the only entry of the container's stack once more.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        if (isAdded && fragmentManager?.backStackEntryCount == 1) setupToolbar(getToolbar())
    }

    override fun getLayoutId() = R.layout.fragment_alert

    override fun initLiveData() {
        observe(viewModel.loadingLiveData, ::changeVisibilityLoading)
        observe(viewModel.errorLiveData, ::showMessageError)
        observe(viewModel.alertsLiveData, ::showAlerts)
        observe(viewModel.tagsLiveData, ::showTags)
        observe(viewModel.latestReadTimeLiveData) { clearBadge() }
    }

    override fun initView() {
        setupToolbar(getToolbar())
        fragmentManager?.addOnBackStackChangedListener(backStackListener)
        alertListAdapter = AlertListAdapter(context, this)
        rvAlert.adapter = alertListAdapter
        filterTagAdapter = FilterTagAdapter(context, this)
        rvFilterTag.adapter = filterTagAdapter
        swipeRefreshLayout.setColorSchemeResources(R.color.primary)
        swipeRefreshLayout.setOnRefreshListener(this)
        btnFilter.setOnClickListener { openFilter() }
    }

    override fun initData() {
        viewModel.getAlerts()
    }

    override fun onDestroyView() {
        fragmentManager?.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun setupToolbar(toolbar: CommonToolbar) {
        showVehicleIdInToolbar()
        hideMenu()
        showNavigationAerisLogo()
    }

    override fun changeVisibilityLoading(isShow: Boolean) {
        swipeRefreshLayout.isRefreshing = isShow
        updateEmptyView()
    }

    /**
     * True when AlertContainerFragment created this screen with a tapped notification's data.
     */
    fun isStartFromNotification(): Boolean = arguments?.getString(KEY_DATA) != null

    fun onTabSelected() {
        viewModel.getAlerts()
    }

    fun onTabUnselected() {
        // A hidden list does not count as viewed; onTabSelected loads it again.
        viewModel.disposeAll()
    }

    fun onChangedVehicle(visible: Boolean) {
        viewModel.onChangedVehicle()
        // A hidden tab loads later, in onTabSelected.
        if (visible) viewModel.getAlerts()
    }

    fun stopGettingData() {
        viewModel.disposeAll()
    }

    override fun onRefresh() {
        viewModel.getAlerts()
    }

    override fun onClickItemChildListener(headerPosition: Int, childPosition: Int) {
        val alert = viewModel.getAlert(headerPosition, childPosition) ?: return
        val intent = Intent(context, AlertDetailActivity::class.java)
        intent.putExtra(AlertDetailFragment.KEY_ALERT, alert)
        startActivity(intent)
    }

    override fun onClickFilterItemListener(position: Int) {
        viewModel.removeTag(position)
    }

    override fun onSuccess(result: ArrayList<Tag>) {
        viewModel.setTags(result)
    }

    /**
     * Cancelling the filter keeps the active tags.
     */
    override fun onCancel() {
    }

    private fun openFilter() {
        val filterFragment = AlertFilterFragment.newInstance(viewModel.currentTags())
        filterFragment.setFragmentResultListener(this)
        // Pushed onto the container's stack, so the filter pops itself back to this screen.
        (parentFragment as? BaseContainerFragment)?.addFragment(filterFragment, true)
    }

    private fun showAlerts(items: List<AlertItem>) {
        alertListAdapter.setData(items)
        updateEmptyView()
    }

    private fun showTags(tags: List<Tag>) {
        filterTagAdapter.setData(tags)
    }

    /**
     * The empty text shows only for a loaded empty list, not while a load is running.
     */
    private fun updateEmptyView() {
        val isEmpty = viewModel.alertsLiveData.value?.isEmpty() == true
        if (isEmpty && !swipeRefreshLayout.isRefreshing) tvEmpty.visible() else tvEmpty.gone()
    }

    /**
     * Everything up to the new read mark has just been shown, so the tab badge has nothing left to
     * count until newer alerts arrive.
     */
    private fun clearBadge() {
        (activity as? HomeActivity)?.showBadgeAlert(0)
    }

    companion object {
        private const val KEY_DATA = "KEY_DATA"

        fun newInstance(data: String? = null): AlertFragment =
            AlertFragment().apply { arguments = Bundle().apply { putString(KEY_DATA, data) } }
    }
}
