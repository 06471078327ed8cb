/*
 * Lets the user pick alert types and a date range to filter by, and hands the chosen tags back to
 * a result listener. It renders the state held by AlertFilterViewModel, and the adapter gets that
 * view model as its click handler. A row tap therefore goes to the view model, which posts the
 * row's new state back here to update one item. Pressing the filter button makes the view model
 * emit a tag list on backScreenLiveData, which is passed to onSuccess before the screen is popped.
 * The navigation icon calls onCancel instead.
 */
package com.elteto.ui.alert.filter

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import com.elteto.R
import com.elteto.common.extension.observe
import com.elteto.common.extension.toFormattedString
import com.elteto.ui.alert.AlertContainerFragment
import com.elteto.ui.alert.filter.adapter.AlertFilterAdapter
import com.elteto.ui.alert.model.Filter
import com.elteto.ui.alert.model.Tag
import com.elteto.ui.base.BaseMainFragment
import com.elteto.ui.base.HasResultFragment
import kotlinx.android.synthetic.main.fragment_alert_filter.*
import java.util.Date
import javax.inject.Inject
import kotlin.Pair

class AlertFilterFragment : BaseMainFragment(), HasResultFragment<ArrayList<Tag>> {

    companion object {
        /**
         * Bundle key that AlertFilterViewModel.getArguments reads the incoming tags from.
         */
        const val KEY_FILTER = "KEY_FILTER"
        /**
         * Month/day format for the range label; for example, the 5th to the 9th of March shows as
         * "03/05 - 03/09".
         */
        const val PATTERN = "MM/dd"
        /**
         * With the default null, the bundle holds no list, so every filter starts unchecked and no
         * range is shown.
         */
        fun newInstance(tags: ArrayList<Tag>? = null): AlertFilterFragment {
            return AlertFilterFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_FILTER, tags)
                }
            }
        }
    }

    private lateinit var alertFilterAdapter: AlertFilterAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the view model is created only on first use, after injection has set
     * viewModelFactory.
     */
    private val viewModel: AlertFilterViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AlertFilterViewModel::class.java)
    }

    override var onFragmentResultListener: HasResultFragment.OnFragmentResultListener<ArrayList<Tag>>? = null

    override fun setFragmentResultListener(onFragmentResultListener: HasResultFragment.OnFragmentResultListener<ArrayList<Tag>>) {
        super.setFragmentResultListener(onFragmentResultListener)
    }

    /**
     * The cast assumes this fragment is hosted inside an AlertContainerFragment, and it throws
     * otherwise.
     */
    private fun getAlertContainer() = parentFragment as AlertContainerFragment

    override fun getLayoutId(): Int {
        return R.layout.fragment_alert_filter
    }

    override fun initLiveData() {
        observe(viewModel.filterItemsLiveData, ::onFilterItemsChanged)
        observe(viewModel.stateFilterLiveData, ::onStateCheckedFilterItemsChanged)
        observe(viewModel.backScreenLiveData, ::onBackToPreviousScreen)
        observe(viewModel.startDateFilterLiveData, ::onRangeDateChanged)
    }

    override fun initView() {
        getToolbar().setNavigationIcon(R.drawable.ic_delete)
        getToolbar().setNavigationOnClickListener {
            // Cancelling reports no tags; the listener is told to cancel before the container goes
            // back.
            onFragmentResultListener?.onCancel()
            getAlertContainer().onBackPressed()
        }

        // Clears the toolbar's menu so no menu items show on this screen.
        getToolbar().menu.clear()

        tvDates.setOnClickListener {
            showDatePickerDialog()
        }
        btnFilter.setOnClickListener {
            viewModel.onClickFilter()
        }
        // The view model acts as the adapter's interactor, so row clicks reach its
        // onClickItemListener.
        alertFilterAdapter = AlertFilterAdapter(context, viewModel)
        rvAlertFilter.adapter = alertFilterAdapter

        rvAlertFilter.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextCompat.getDrawable(context!!, R.drawable.divider)!!)
                }
        )
    }

    override fun initData() {
        // Order matters: getArguments looks up incoming alert types in the list that initData
        // creates, and it dereferences that list with !!.
        viewModel.initData()
        viewModel.getArguments(arguments)
    }

    private fun onFilterItemsChanged(list: List<Filter>) {
        alertFilterAdapter.setData(list)
    }

    private fun onStateCheckedFilterItemsChanged(pair: Pair<Int, Boolean>) {
        // Only the one row at the given index is updated, instead of resetting the whole list.
        alertFilterAdapter.changeState(pair.first, pair.second)
    }

    private fun onBackToPreviousScreen(list: ArrayList<Tag>) {
        // The listener gets the chosen tags before the container goes back.
        onFragmentResultListener?.onSuccess(list)
        getAlertContainer().onBackPressed()
    }

    private fun onRangeDateChanged(pair: Pair<Date?, Date?>) {
        // The label changes only when both ends of the range are set; otherwise the old text
        // stays.
        if (pair.first == null || pair.second == null) return
        val start = pair.first!!.toFormattedString(PATTERN)
        val end = pair.second!!.toFormattedString(PATTERN)
        tvDates.text = "$start - $end"
    }

    // The date picker is not implemented yet
    private fun showDatePickerDialog() {
    }

}
