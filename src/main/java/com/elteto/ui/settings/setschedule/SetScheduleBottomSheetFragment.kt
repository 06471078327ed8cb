/*
 * Shows a bottom sheet where the user picks a time range in two steps. The start time defaults to
 * now and the end time to one hour later. A shared state decides whether the TimePicker edits the
 * start or the end, which label is highlighted, and what the buttons say. Confirming in the end
 * step closes the sheet and sends both times to onSetScheduleListener as GMT strings. Cancel
 * closes it and calls onCancelSetScheduleListener.
 */
package com.elteto.ui.settings.setschedule

import android.os.Build
import android.widget.Button
import android.widget.TextView
import android.widget.TimePicker
import com.elteto.R
import com.elteto.common.dialog.BaseBottomSheetDialogFragment
import com.elteto.common.extension.getResourceColor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class SetScheduleBottomSheetFragment : BaseBottomSheetDialogFragment() {

  /**
   * Receives the start and end times, each formatted as GMT "hh:mma" (such as "07:30AM"), only
   * after the positive button is pressed in the EndTime state.
   */
  var onSetScheduleListener: ((String, String) -> Unit)? = null
  var onCancelSetScheduleListener: (() -> Unit)? = null

  /**
   * Selects which end of timeRange the TimePicker edits and which label is highlighted; it is
   * changed only through configViewFollowState.
   */
  private var currentState: SetScheduleState =
    SetScheduleState.StartTime
  /**
   * first is the start and second the end; both are full Calendar instants, and only their hour
   * and minute change later, so the date stays the one set in initView.
   */
  private lateinit var timeRange: Pair<Calendar, Calendar>
  /**
   * The on-screen format uses the device locale and time zone, unlike dateFormatGMT.
   */
  private val dateFormat = SimpleDateFormat("hh:mma", Locale.getDefault())

  // Formats the chosen times in GMT, with English AM/PM markers, before they are handed to the listener.
  private val dateFormatGMT: SimpleDateFormat by lazy {
    SimpleDateFormat("hh:mma", Locale.US).apply {
      timeZone = TimeZone.getTimeZone("GMT")
      timeZone.useDaylightTime()
    }
  }

  override fun initView() {
    // Two separate Calendar instances, so editing one endpoint never moves the other.
    timeRange = Calendar.getInstance() to Calendar.getInstance()
    view!!.findViewById<TextView>(R.id.tvFromTime).text =
      dateFormat.format(timeRange.first.time)

    // The end defaults to one hour after the start; at 23:40 it rolls to 00:40 of the next day and
    // shows as 12:40AM.
    timeRange.second.add(Calendar.HOUR_OF_DAY, 1)
    view!!.findViewById<TextView>(R.id.tvToTime).text =
      dateFormat.format(timeRange.second.time)

    view!!.findViewById<TextView>(R.id.tvTitle).text =
      getString(R.string.set_schedule_title).uppercase(Locale.getDefault())

    // Must come after the timeRange assignment, because configViewFollowState reads timeRange to
    // position the picker.
    configViewFollowState(SetScheduleState.StartTime)
    view!!.findViewById<TextView>(R.id.tvFromTime).setOnClickListener {
      configViewFollowState(SetScheduleState.StartTime)
    }

    view!!.findViewById<TextView>(R.id.tvToTime).setOnClickListener {
      configViewFollowState(SetScheduleState.EndTime)
    }

    view!!.findViewById<Button>(R.id.btnNegative).setOnClickListener {
      dismiss()
      onCancelSetScheduleListener?.invoke()
    }

    // The first press moves from start to end selection; the second closes the sheet and reports
    // both times.
    view!!.findViewById<Button>(R.id.btnPositive).setOnClickListener {
      when (currentState) {
        SetScheduleState.StartTime -> {
          configViewFollowState(SetScheduleState.EndTime)
        }
        SetScheduleState.EndTime -> {
          dismiss()
          // The Calendars hold instants, so the GMT format shifts them: a start of 09:30 on a
          // device at GMT+2 is reported as "07:30AM".
          onSetScheduleListener?.invoke(
            dateFormatGMT.format(timeRange.first.time),
            dateFormatGMT.format(timeRange.second.time)
          )
        }
      }
    }

    view!!.findViewById<TimePicker>(R.id.timePicker)
      .setOnTimeChangedListener { _, hour, minute ->
        when (currentState) {
          SetScheduleState.StartTime -> {
            timeRange.first.set(Calendar.HOUR_OF_DAY, hour)
            timeRange.first.set(Calendar.MINUTE, minute)

            view!!.findViewById<TextView>(R.id.tvFromTime).text =
              dateFormat.format(timeRange.first.time)
          }
          SetScheduleState.EndTime -> {
            timeRange.second.set(Calendar.HOUR_OF_DAY, hour)
            timeRange.second.set(Calendar.MINUTE, minute)
            view!!.findViewById<TextView>(R.id.tvToTime).text =
              dateFormat.format(timeRange.second.time)
          }
        }
      }

  }

  /**
   * Stores the state, highlights the active label, sets the button texts, and moves the picker to
   * the stored time of that endpoint.
   */
  private fun configViewFollowState(state: SetScheduleState) {
    currentState = state
    when (currentState) {
      SetScheduleState.StartTime -> {
        view!!.findViewById<TextView>(R.id.tvFromTime)
          .setTextColor(requireContext().getResourceColor(R.color.primary))
        view!!.findViewById<TextView>(R.id.tvToTime)
          .setTextColor(requireContext().getResourceColor(R.color.black))
        view!!.findViewById<Button>(R.id.btnNegative).text =
          getString(R.string.set_schedule_bottom_cancel).uppercase(Locale.getDefault())
        view!!.findViewById<Button>(R.id.btnPositive).text =
          getString(R.string.set_schedule_bottom_next).uppercase(Locale.getDefault())

        view!!.findViewById<TimePicker>(R.id.timePicker)?.let { timePicker ->
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hour = timeRange.first.get(Calendar.HOUR_OF_DAY)
            val minute = timeRange.first.get(Calendar.MINUTE)
            timePicker.hour = hour
            timePicker.minute = minute
          }
        }
      }
      SetScheduleState.EndTime -> {
        view!!.findViewById<TextView>(R.id.tvFromTime)
          .setTextColor(requireContext().getResourceColor(R.color.black))
        view!!.findViewById<TextView>(R.id.tvToTime)
          .setTextColor(requireContext().getResourceColor(R.color.primary))
        view!!.findViewById<Button>(R.id.btnNegative).text =
          getString(R.string.set_schedule_bottom_cancel).uppercase(Locale.getDefault())
        // The positive button reads "set" here instead of "next", matching the click handler that
        // reports the range in this state.
        view!!.findViewById<Button>(R.id.btnPositive).text =
          getString(R.string.set_schedule_bottom_set).uppercase(Locale.getDefault())

        view!!.findViewById<TimePicker>(R.id.timePicker)?.let { timePicker ->
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hour = timeRange.second.get(Calendar.HOUR_OF_DAY)
            val minute = timeRange.second.get(Calendar.MINUTE)
            timePicker.hour = hour
            timePicker.minute = minute
          }
        }
      }
    }
  }

  override fun getLayoutId(): Int = R.layout.bottom_sheet_scheduled_secure_park

  enum class SetScheduleState {
    StartTime,
    EndTime
  }

}
