/*
 * Holds the filter screen's state: a fixed list of six alert-type filters with checked flags, an
 * optional date range, and per-row change events. initData builds the list, getArguments checks
 * the types and sets the range passed in, adapter clicks toggle rows, and onClickFilter turns the
 * current state into the Tag list on backScreenLiveData. Filter objects are changed in place, and
 * each change is signalled through stateFilterLiveData instead of posting the list again.
 */
package com.elteto.ui.alert.filter

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle
import com.elteto.ui.alert.filter.adapter.AlertFilterAdapter
import com.elteto.ui.alert.model.Filter
import com.elteto.ui.alert.model.Tag
import com.elteto.ui.base.BaseViewModel
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class AlertFilterViewModel @Inject constructor() : BaseViewModel(), AlertFilterAdapter.Interactor {

    private val _filterItemsLiveData = MutableLiveData<ArrayList<Filter>>()
    val filterItemsLiveData: LiveData<ArrayList<Filter>> = _filterItemsLiveData

    private val _stateFilterLiveData = MutableLiveData<Pair<Int, Boolean>>()  // index | isChecked
    val stateFilterLiveData: LiveData<Pair<Int, Boolean>> = _stateFilterLiveData

    private val _backScreenLiveData = MutableLiveData<ArrayList<Tag>>()
    val backScreenLiveData: LiveData<ArrayList<Tag>> = _backScreenLiveData

    private val _rangeDateFilterLiveData = MutableLiveData<Pair<Date?, Date?>>()
    /**
     * Despite its name, this exposes both ends of the range.
     */
    val startDateFilterLiveData: LiveData<Pair<Date?, Date?>> = _rangeDateFilterLiveData

    override fun initData() {
        // Every filter starts unchecked. The order of this list fixes the row indices used in
        // stateFilterLiveData and by the adapter.
        _filterItemsLiveData.value = arrayListOf(
                Filter(type = Filter.Type.Speeding, isChecked = false),
                Filter(type = Filter.Type.GeoFence, isChecked = false),
                Filter(type = Filter.Type.LowBattery, isChecked = false),
                Filter(type = Filter.Type.Curfew, isChecked = false),
                Filter(type = Filter.Type.Immobilization, isChecked = false),
                Filter(type = Filter.Type.SecurePark, isChecked = false)
        )
    }

    override fun getArguments(arguments: Bundle?) {
        // A TimeRange tag replaces the range, an AlertType tag checks the matching row, and any
        // other tag is ignored.
        arguments?.getParcelableArrayList<Tag>(AlertFilterFragment.KEY_FILTER)?.forEach { tag ->
            when (tag) {
                is Tag.TimeRange -> _rangeDateFilterLiveData.value = Pair(tag.startTime, tag.endTime)
                is Tag.AlertType -> {
                    // The index is -1 when the type is not in the list or when the list has no
                    // value.
                    val index = _filterItemsLiveData.value?.indexOfFirst {
                        it.type == tag.type
                    } ?: -1
                    // This requires initData to have run first.
                    val len = _filterItemsLiveData.value!!.size
                    if (index in 0 until len) {
                        // The item itself is marked: observers that are not yet active see only
                        // the last state posted.
                        _filterItemsLiveData.value!![index].isChecked = true
                        _stateFilterLiveData.value = Pair(index, true)
                    }
                }
                else -> {}
            }
        }
    }

    // update checked state
    override fun onClickItemListener(position: Int) {
        // This toggles the row and posts its new state; for example, if row 2 is unchecked, it
        // becomes checked and (2, true) is posted. Only a list with no value is guarded against.
        _filterItemsLiveData.value?.get(position)?.let { filter ->
            filter.isChecked = !filter.isChecked
            _stateFilterLiveData.value = Pair(position, filter.isChecked)
        }
    }

    /**
     * The range comes first, then the checked types in list order. For example, with a range set
     * and Speeding and Curfew checked, the list is [TimeRange, AlertType(Speeding),
     * AlertType(Curfew)].
     */
    fun onClickFilter() {
        val list = arrayListOf<Tag>()
        // A range is added whenever one was set, even if either end is null.
        _rangeDateFilterLiveData.value?.let {
            list.add(Tag.TimeRange(it.first, it.second))
        }
        _filterItemsLiveData.value?.forEach { filter ->
            if (filter.isChecked) {
                list.add(Tag.AlertType(filter.type))
            }
        }

        _backScreenLiveData.value = list
    }
}
