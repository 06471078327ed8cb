/*
 * Shows a driving score screen: a pull-to-refresh container, a weekly line chart, and five
 * progress bars that break down the driving events. The fragment's arguments go to the view model,
 * and the view model's LiveData streams feed the chart and the bars. Taps on the chart go back to
 * the view model through onSelectedWeeklyValue or onSelectedNothing. Refreshes come from three
 * places: the swipe gesture, onPageSelected and onChangedVehicle. Both result layouts stay hidden
 * until showEvents picks which one to show.
 */
package com.elteto.ui.report.score

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.elteto.R
import com.elteto.common.extension.invisible
import com.elteto.common.extension.observe
import com.elteto.common.extension.visible
import com.elteto.common.utils.DimensionUtils
import com.elteto.common.view.weeklychart.WeeklyChartView
import com.elteto.common.view.weeklychart.WeeklyValue
import com.elteto.data.model.score.Event
import com.elteto.data.model.score.month.DrivingScoreMonthly
import com.elteto.data.model.score.week.DrivingScoreWeekly
import com.elteto.ui.base.BaseFragment
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_driving_score.*
import uk.co.chrisjenx.calligraphy.TypefaceUtils

class DrivingScoreFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access, so viewModelFactory must already be injected by then; the view model
     * is scoped to this fragment.
     */
    private val viewModel: DrivingScoreViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(DrivingScoreViewModel::class.java) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_driving_score
    }

    override fun initView() {
        swipeRefreshDrivingScore.setColorSchemeResources(R.color.primary)
        // A swipe passes true, while onPageSelected passes false; the view model decides what that
        // flag changes.
        swipeRefreshDrivingScore.setOnRefreshListener { viewModel.getDrivingScore(true) }

        weeklyLineChart.apply {
            // Chart sizes are written in dp and converted to pixels, so they scale with screen
            // density.
            paddingTopChartArea = DimensionUtils.dpToPx(12f)
            paddingBottomChartArea = DimensionUtils.dpToPx(12f)
            paddingLeftChartArea = DimensionUtils.dpToPx(30f)
            paddingRightChartArea = DimensionUtils.dpToPx(30f)

            dashLineColor = ContextCompat.getColor(context, R.color.lightGray)
            dashLineWidth = 1f
            lineWidth = DimensionUtils.dpToPx(2f)
            otherMonthLineColor = ContextCompat.getColor(context, R.color.lightGray_3)
            currentMonthLineColor = ContextCompat.getColor(context, R.color.secondary)
            pointRadius = DimensionUtils.dpToPx(3.5f)

            // The chart draws this text itself when it has no points.
            val noDataText = getString(R.string.driving_score_weekly_empty)
            this.noDataText = noDataText
            noDataTextSize = DimensionUtils.dpToPx(12f)
            noDataTextColor = ContextCompat.getColor(context, R.color.darkGray)
            noDataTextTypeface = TypefaceUtils.load(context.assets,
                    "fonts/NunitoSans-Bold.ttf")

            markerPadding = DimensionUtils.dpToPx(2f)
            markerLineWidth = DimensionUtils.dpToPx(2f)
            markerColor = ContextCompat.getColor(context, R.color.primary)
            markerRadius = DimensionUtils.dpToPx(2f)
            markerTextSize = DimensionUtils.dpToPx(9f)
            markerTextColor = ContextCompat.getColor(context, R.color.white)
            markerTypeface = TypefaceUtils.load(context.assets,
                    "fonts/NunitoSans-Bold.ttf")

            xAxis.apply {
                lineColor = ContextCompat.getColor(context, R.color.divider)
                lineWidth = DimensionUtils.dpToPx(1f)
                labelColor = ContextCompat.getColor(context, R.color.lightGray)
                labelSize = DimensionUtils.dpToPx(9f)
                labelTypeface = TypefaceUtils.load(context.assets,
                        "fonts/NunitoSans-Regular.ttf")
            }

            yAxisRight.apply {
                // The right axis is fixed to the 0 to 100 range, whatever data arrives.
                maxValue = 100f
                minValue = 0f
                labelColor = ContextCompat.getColor(context, R.color.lightGray)
                labelSize = DimensionUtils.dpToPx(9f)
                labelTypeface = TypefaceUtils.load(context.assets,
                        "fonts/NunitoSans-Regular.ttf")
            }
            paddingYAxisRightLabel = DimensionUtils.dpToPx(8f)
            // This runs only after every axis and padding value above has been assigned.
            updateAxisProperty()

            onChartValueSelectedListener = object : WeeklyChartView.OnChartValueSelectedListener {
                override fun onSelected(weeklyValue: WeeklyValue) {
                    // Only the week's startDate is passed on, so the view model must find that
                    // week by its start date.
                    viewModel.onSelectedWeeklyValue(weeklyValue.startDate)
                }

                override fun onSelectedNothing() {
                    viewModel.onSelectedNothing()
                }
            }
        }

        // Both are hidden so that neither the score nor the empty message shows before the first
        // showEvents call.
        layoutScore.invisible()
        layoutNoData.invisible()
    }

    override fun initLiveData() {
        observe(viewModel.errorLiveData, ::showMessageError)
        observe(viewModel.loadingLiveData, ::changeVisibilityLoading)
        observe(viewModel.currentTimeLiveData, ::showWeeklyMetadata)
        observe(viewModel.monthWeekData, ::showEvents)
        observe(viewModel.selectedEventLiveData, ::showSelectedWeeklyEvent)
    }

    override fun initData() {
        // Hands over the bundle built by newInstance, which holds the time under KEY_TIME.
        viewModel.getArguments(arguments)
    }

    /**
     * The first item is the event to draw, and the second sets whether the bars are enabled.
     */
    private fun showSelectedWeeklyEvent(data: Pair<Event, Boolean>) {
        showBarData(data.first, data.second)
    }

    override fun changeVisibilityLoading(isShow: Boolean) {
        swipeRefreshDrivingScore.isRefreshing = isShow
    }

    private fun showWeeklyMetadata(calendar: Calendar) {
        weeklyLineChart.apply {
            setCurrentTime(calendar)
        }
    }

    /**
     * A null pair hides both layouts, a month with data shows the score, and a month without data
     * shows only the no-data layout.
     */
    private fun showEvents(monthWeekData: Pair<DrivingScoreMonthly, List<DrivingScoreWeekly>>?) {
        when {
            monthWeekData == null -> {
                layoutScore.invisible()
                layoutNoData.invisible()
            }
            monthWeekData.first.hasData -> {
                layoutScore.visible()
                layoutNoData.invisible()
                // The enabled state comes from the view model's current selection flag, not from
                // this data.
                showBarData(monthWeekData.first.event, viewModel.isSelectedWeeklyValue)
                setChartData(monthWeekData.second)
            }
            else -> {
                layoutScore.invisible()
                layoutNoData.visible()
            }
        }
    }

    /**
     * A null event leaves the bars and numbers exactly as they were.
     */
    private fun showBarData(event: Event?, isSelected: Boolean) {
        event?.let {
            updateProgressColor(isSelected)

            hard_breaking_progress_bar.progress = getPercent(event.hardBraking, event.totalEvents)
            hard_breaking_progress_value.text = event.hardBraking.toString()

            hard_acceleration_progress_bar.progress = getPercent(event.hardAcceleration, event.totalEvents)
            hard_acceleration_progress_value.text = event.hardAcceleration.toString()

            hard_let_turn_progress_bar.progress = getPercent(event.hardLeftTurn, event.totalEvents)
            hard_let_turn_progress_value.text = event.hardLeftTurn.toString()

            hard_right_turn_progress_bar.progress = getPercent(event.hardRightTurn, event.totalEvents)
            hard_right_turn_progress_value.text = event.hardRightTurn.toString()

            speeding_progress_bar.progress = getPercent(event.speeding, event.totalEvents)
            speeding_progress_value.text = event.speeding.toString()
        }
    }

    /**
     * Integer division truncates the result, so 3 out of 7 events gives 300 / 7 = 42. A zero or
     * negative count on either side returns 0, which avoids dividing by zero.
     */
    private fun getPercent(rawValue: Int, totalEvent: Int): Int {
        return if (rawValue > 0 && totalEvent > 0) {
            ((rawValue * 100) / totalEvent)
        } else {
            0
        }
    }

    /**
     * The same flag goes to all five bars, so they always switch between enabled and disabled
     * together.
     */
    private fun updateProgressColor(isEnabled: Boolean) {

        hard_breaking_progress_bar.isEnabled = isEnabled
        hard_acceleration_progress_bar.isEnabled = isEnabled
        hard_let_turn_progress_bar.isEnabled = isEnabled
        hard_right_turn_progress_bar.isEnabled = isEnabled
        speeding_progress_bar.isEnabled = isEnabled
    }

    private fun setChartData(drivingScoreWeeklyEvents: List<DrivingScoreWeekly>) {
        weeklyLineChart.setData(drivingScoreWeeklyEvents)
    }

    fun onPageSelected() {
        // Passes false, unlike the swipe refresh, which passes true.
        viewModel.getDrivingScore(false)
    }

    fun onChangedVehicle(isTabReportVisible: Boolean, isDrivingScoreVisible: Boolean, isSelected: Boolean) {
        // The safe calls let this run when the fragment's view does not exist, because synthetic
        // view lookups then return null.
        layoutScore?.invisible()
        layoutNoData?.invisible()
        weeklyLineChart?.clearData()
        viewModel.onChangedVehicle()
        // New data loads only when the report tab, the driving score page and the selection are
        // all active. Otherwise the screen stays cleared until a later refresh.
        if (isTabReportVisible && isDrivingScoreVisible && isSelected) {
            viewModel.getDrivingScore(true)
        }
    }

    companion object {
        /**
         * The time is stored under KEY_TIME, which initData hands to the view model.
         */
        fun newInstance(time: Long): DrivingScoreFragment {
            return DrivingScoreFragment().apply {
                arguments = Bundle().apply {
                    putLong("KEY_TIME", time)
                }
            }
        }
    }
}
