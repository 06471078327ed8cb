/*
 * Draws a weekly score line chart for one calendar month, with one extra week at each end from the
 * neighbouring months. setCurrentTime builds the list of weeks and computes the axis points,
 * labels and dashed grid. setData then gives each week its score and screen position and builds
 * the line paths. onDraw shows either this chart or a centred no-data message. A confirmed single
 * tap near a point selects that week, builds a callout above it and tells the listener. Only the
 * selected week is kept in saved state. When the view's bounds change, onLayout places everything
 * again from the events kept by the last setData call.
 */
package com.elteto.common.view.weeklychart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.view.GestureDetectorCompat
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.elteto.common.utils.DimensionUtils
import com.elteto.common.utils.TimeUtils
import com.elteto.data.model.score.week.DrivingScoreWeekly

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlin.math.max
import kotlin.math.roundToInt

class WeeklyChartView : View {
    /**
     * The dp defaults are turned into pixels once, through DimensionUtils.dpToPx.
     * DEFAULT_NO_DATA_TEXT_SIZE and DEFAULT_DASH_LINE_WIDTH are used as raw pixel values.
     */
    companion object {
        const val DEFAULT_DATE_FORMAT = "MM/dd"
        val DEFAULT_PADDING_TOP_CHART_AREA = DimensionUtils.dpToPx(16f)
        val DEFAULT_PADDING_BOTTOM_CHART_AREA = DimensionUtils.dpToPx(12f)
        val DEFAULT_PADDING_LEFT_OUTSIDE = DimensionUtils.dpToPx(16f)
        val DEFAULT_PADDING_RIGHT_OUTSIDE = DimensionUtils.dpToPx(16f)
        val DEFAULT_PADDING_AXIS_LABEL = DimensionUtils.dpToPx(4f)
        val DEFAULT_PADDING_LABEL_RIGHT = DimensionUtils.dpToPx(12f)
        const val DEFAULT_NO_DATA_TEXT_SIZE = 11f
        const val DEFAULT_NO_DATA_TEXT_COLOR = Color.GRAY
        val DEFAULT_LINE_WIDTH = DimensionUtils.dpToPx(2f)
        const val DEFAULT_OTHER_MONTH_LINE_COLOR = Color.GRAY
        const val DEFAULT_CURRENT_MONTH_LINE_COLOR = Color.GREEN
        val DEFAULT_POINT_RADIUS = DimensionUtils.dpToPx(3.5f)
        val DEFAULT_RADIUS_CLICK_AREA = DimensionUtils.dpToPx(15f)
        val DEFAULT_MARKER_PADDING = DimensionUtils.dpToPx(4f)
        val DEFAULT_MARKER_LINE_WIDTH = DimensionUtils.dpToPx(1f)
        val DEFAULT_MARKER_RADIUS = DimensionUtils.dpToPx(2f)
        const val DEFAULT_MARKER_COLOR = Color.GREEN
        const val DEFAULT_MARKER_TEXT_COLOR = Color.WHITE
        val DEFAULT_MARKER_TEXT_SIZE = DimensionUtils.dpToPx(2f)
        const val DEFAULT_DASH_LINE_COLOR = Color.GRAY
        const val DEFAULT_DASH_LINE_WIDTH = 1f
    }

    /**
     * Every constructor creates these paints in initialise, from the property values at that time.
     * The setters below write later changes straight into them.
     */
    private lateinit var paintLineX: Paint
    private lateinit var paintNoDataText: TextPaint
    private lateinit var paintData: Paint
    private lateinit var paintMarker: Paint
    private lateinit var paintMarkerText: TextPaint
    private lateinit var paintDashedLine: Paint
    private lateinit var textPaintLabelX: TextPaint
    private lateinit var textPaintLabelY: TextPaint
    /**
     * Only setCurrentTime and setDateFormat assign this list. calculateMaterials and
     * calculatePathData check whether it is initialised. The other readers rely on setCurrentTime
     * having run first.
     */
    private lateinit var weeklyValues: ArrayList<WeeklyValue>
    var onChartValueSelectedListener: OnChartValueSelectedListener? = null

    /**
     * Set by setData to whether any week has a value. onDraw uses it to choose between the chart
     * and the no-data text, and taps are ignored while it is false.
     */
    private var hasData: Boolean = false
    /**
     * Holds the list from the last setData call, so that onLayout can place the weeks again after
     * a size change.
     */
    private var events: List<DrivingScoreWeekly> = emptyList()
    private var selectedWeeklyValue: WeeklyValue? = null
    /**
     * Holds the month being shown. The week list and the x-axis labels are both derived from it.
     */
    private var currentTime: Calendar? = null
    /**
     * Holds the callout geometry for the selected week. calculateMarkerSpec rebuilds it, and it is
     * set to null when a tap hits no point.
     */
    private var marker: Marker? = null
    /**
     * These heights are measured from fixed sample strings. They set the size of the label band
     * kept free below the chart area.
     */
    private var xAxisLabelHeight: Float = 0f
    private var yAxisLabelHeight: Float = 0f
    private var heightNoDataText: Float = 0f
    private var widthNoDataText: Float = 0f
    /**
     * A new typeface changes the text width, so the no-data text is measured again. A repaint
     * happens only when the no-data text is what is on screen.
     */
    var noDataTextTypeface: Typeface? = null
        set(value) {
            if (field != value) {
                field = value
                paintNoDataText.typeface = value
                calculateNoDataText(noDataText)
                if (!hasData) {
                    invalidate()
                }
            }
        }
    /**
     * Marker text metrics set the callout size. The callout is therefore rebuilt, but only while a
     * week is selected.
     */
    var markerTypeface: Typeface? = null
        set(value) {
            if (field != value) {
                field = value
                paintMarkerText.typeface = value
                if (selectedWeeklyValue != null) {
                    calculateMarkerSpec(selectedWeeklyValue!!)
                    invalidate()
                }
            }
        }

    /**
     * The padding setters request a layout only while the chart is drawn. The no-data text does
     * not depend on them.
     */
    var paddingTopChartArea = DEFAULT_PADDING_TOP_CHART_AREA
        set(value) {
            if (field != value) {
                field = value
                if (hasData) {
                    requestLayout()
                }
            }
        }
    var paddingBottomChartArea = DEFAULT_PADDING_BOTTOM_CHART_AREA
        set(value) {
            if (field != value) {
                field = value
                if (hasData) {
                    requestLayout()
                }
            }
        }
    var paddingLeftChartArea = DEFAULT_PADDING_LEFT_OUTSIDE
        set(value) {
            if (field != value) {
                field = value
                if (hasData) {
                    requestLayout()
                }
            }
        }
    var paddingRightChartArea = DEFAULT_PADDING_RIGHT_OUTSIDE
        set(value) {
            if (field != value) {
                field = value
                if (hasData) {
                    requestLayout()
                }
            }
        }
    var paddingAxisLabel = DEFAULT_PADDING_AXIS_LABEL
        set(value) {
            if (field != value) {
                field = value
                if (hasData) {
                    requestLayout()
                }
            }
        }
    /**
     * The dash paint is only read at draw time, so these setters just push the value into
     * paintDashedLine and repaint.
     */
    var dashLineColor: Int = DEFAULT_DASH_LINE_COLOR
        set(value) {
            if (field != value) {
                field = value
                paintDashedLine.color = value
                if (hasData) {
                    invalidate()
                }
            }
        }
    var dashLineWidth: Float = DEFAULT_DASH_LINE_WIDTH
        set(value) {
            if (field != value) {
                field = value
                paintDashedLine.strokeWidth = value
                if (hasData) {
                    invalidate()
                }
            }
        }
    /**
     * There is one vertical path per x-axis point and one horizontal path per y-axis point.
     * calculateMaterials rebuilds them and drawBackground draws them.
     */
    private var verticalDashedPaths: ArrayList<android.graphics.Path> = ArrayList()
    private var horizontalDashedPaths: ArrayList<android.graphics.Path> = ArrayList()

    /**
     * Each axis holds its style, its points and its labels. A style change reaches the paints only
     * through updateAxisProperty.
     */
    val xAxis = XAxis()
    val yAxisRight = YAxis()

    /**
     * drawLine reads both line colours on every frame, so changing one only needs a repaint.
     */
    var otherMonthLineColor: Int = DEFAULT_OTHER_MONTH_LINE_COLOR
        set(value) {
            if (field != value) {
                field = value
                if (hasData) {
                    invalidate()
                }
            }
        }
    var currentMonthLineColor: Int = DEFAULT_CURRENT_MONTH_LINE_COLOR
        set(value) {
            if (field != value) {
                field = value
                if (hasData) {
                    invalidate()
                }
            }
        }
    /**
     * This property has no setter, so a change shows up the next time calculateMaterials builds
     * the y labels.
     */
    var paddingYAxisRightLabel = DEFAULT_PADDING_LABEL_RIGHT
    /**
     * setDateFormat keeps patternDate and dateFormat in step. The early return there compares
     * against patternDate.
     */
    private var patternDate = DEFAULT_DATE_FORMAT
    private var dateFormat: SimpleDateFormat = TimeUtils.getDateFormat(DEFAULT_DATE_FORMAT)
    /**
     * generateLabelXAxisEvent reuses this Calendar and changes it on each call.
     */
    private val calendarSample = Calendar.getInstance()
    var lineWidth = DEFAULT_LINE_WIDTH
        set(value) {
            if (field != value) {
                field = value
                paintData.strokeWidth = value
                if (hasData) {
                    invalidate()
                }
            }
        }
    /**
     * drawLine reads pointRadius when it draws the circles, so a change only needs a repaint.
     */
    var pointRadius = DEFAULT_POINT_RADIUS
        set(value) {
            if (field != value) {
                field = value
                if (hasData) {
                    invalidate()
                }
            }
        }
    /**
     * calculatePathData rebuilds both paths. pathOtherMonth holds the two end segments and
     * pathCurrentMonth holds the weeks in between.
     */
    private var pathOtherMonth: Path = Path()
    private var pathCurrentMonth: Path = Path()

    /**
     * The text is measured on each change, because drawTextNoData centres it using
     * widthNoDataText.
     */
    var noDataText: String = ""
        set(value) {
            if (field != value) {
                field = value
                calculateNoDataText(value)
                if (!hasData) {
                    invalidate()
                }
            }
        }
    var noDataTextColor: Int = DEFAULT_NO_DATA_TEXT_COLOR
        set(value) {
            if (field != value) {
                field = value
                paintNoDataText.color = value
                if (!hasData) {
                    invalidate()
                }
            }
        }
    var noDataTextSize: Float = DEFAULT_NO_DATA_TEXT_SIZE
        set(value) {
            if (field != value) {
                field = value
                paintNoDataText.textSize = value
                calculateNoDataText(noDataText)
                if (!hasData) {
                    invalidate()
                }
            }
        }
    /**
     * Padding changes the callout's size and its label offset, so the whole callout geometry is
     * computed again.
     */
    var markerPadding: Float = DEFAULT_MARKER_PADDING
        set(value) {
            if (field != value) {
                field = value
                if (selectedWeeklyValue != null) {
                    calculateMarkerSpec(selectedWeeklyValue!!)
                    invalidate()
                }
            }
        }
    /**
     * Line width, radius and colours are only read while drawing, so these marker setters just
     * repaint.
     */
    var markerLineWidth: Float = DEFAULT_MARKER_LINE_WIDTH
        set(value) {
            if (field != value) {
                field = value
                paintMarker.strokeWidth = value
                if (selectedWeeklyValue != null) {
                    invalidate()
                }
            }
        }
    var markerRadius: Float = DEFAULT_MARKER_RADIUS
        set(value) {
            if (field != value) {
                field = value
                if (selectedWeeklyValue != null) {
                    invalidate()
                }
            }
        }
    var markerColor: Int = DEFAULT_MARKER_COLOR
        set(value) {
            if (field != value) {
                field = value
                paintMarker.color = value
                if (selectedWeeklyValue != null) {
                    invalidate()
                }
            }
        }
    var markerTextSize: Float = DEFAULT_MARKER_TEXT_SIZE
        set(value) {
            if (field != value) {
                field = value
                paintMarkerText.textSize = value
                if (selectedWeeklyValue != null) {
                    calculateMarkerSpec(selectedWeeklyValue!!)
                    invalidate()
                }
            }
        }
    var markerTextColor: Int = DEFAULT_MARKER_TEXT_COLOR
        set(value) {
            if (field != value) {
                field = value
                paintMarkerText.color = value
                if (selectedWeeklyValue != null) {
                    invalidate()
                }
            }
        }

    /**
     * Every constructor ends in initialise, so the lateinit paints exist before any setter can
     * touch them.
     */
    constructor(context: Context) : super(context) {
        initialise()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialise()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialise()
    }

    /**
     * Builds each paint from the current property values and axis styles, and measures the label
     * band heights. updateAxisProperty repeats the axis part later.
     */
    private fun initialise() {
        isSaveEnabled = true
        paintLineX = Paint(Paint.ANTI_ALIAS_FLAG)
        paintLineX.style = Paint.Style.STROKE
        paintLineX.color = xAxis.lineColor
        paintLineX.strokeWidth = xAxis.lineWidth.toFloat()

        textPaintLabelX = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaintLabelX.color = xAxis.labelColor
        textPaintLabelX.textSize = xAxis.labelSize
        textPaintLabelX.typeface = xAxis.labelTypeface
        // The sample covers digits and the separators used in range labels. This keeps the band
        // height the same whatever the labels say.
        xAxisLabelHeight = getTextHeight("1234567890-/", textPaintLabelX)

        textPaintLabelY = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaintLabelY.color = yAxisRight.labelColor
        textPaintLabelY.textSize = yAxisRight.labelSize
        textPaintLabelY.typeface = yAxisRight.labelTypeface
        yAxisLabelHeight = getTextHeight("1234567890", textPaintLabelY)

        paintDashedLine = Paint(Paint.ANTI_ALIAS_FLAG)
        paintDashedLine.style = Paint.Style.STROKE
        paintDashedLine.color = dashLineColor
        paintDashedLine.strokeWidth = dashLineWidth
        // The intervals give 1px of dash and 5px of gap, which draws the grid as dotted lines.
        paintDashedLine.pathEffect = DashPathEffect(floatArrayOf(1f, 5f), 0f)

        paintData = Paint(Paint.ANTI_ALIAS_FLAG)
        paintData.style = Paint.Style.STROKE
        paintData.strokeWidth = lineWidth
        paintData.color = currentMonthLineColor

        paintNoDataText = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paintNoDataText.color = noDataTextColor
        paintNoDataText.textSize = noDataTextSize
        paintNoDataText.typeface = noDataTextTypeface

        paintMarker = Paint(Paint.ANTI_ALIAS_FLAG)
        paintMarker.strokeWidth = markerLineWidth
        paintMarker.color = markerColor

        paintMarkerText = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paintMarkerText.color = markerTextColor
        paintMarkerText.textSize = markerTextSize
        paintMarkerText.typeface = markerTypeface
    }

    /**
     * Only the selection goes into the saved state. The scores have to be supplied again through
     * setData.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.selectedWeeklyValue = selectedWeeklyValue
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        // The restored value is a copy read back from the parcel. setData later swaps it for the
        // week in the list with the same startDate.
        selectedWeeklyValue = savedState.selectedWeeklyValue
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Geometry is rebuilt only when the bounds change. A requestLayout that keeps the same
        // size leaves the cached points and paths as they were. Weeks placed at the old size are
        // placed again.
        if (changed) {
            // This runs before setData, because setData reads xAxis.points and the current height
            // when it places each week.
            calculateMaterials()
            if (hasData) {
                setData(events)
            } else {
                // Without data, only the paths are rebuilt from whatever positions the weeks
                // already hold.
                calculatePathData()
            }
        }
    }

    /**
     * The marker is drawn last so that the callout covers the line and grid beneath it.
     */
    override fun onDraw(canvas: Canvas) {
        if (hasData) {
            drawBackground(canvas)
            drawXAxis(canvas)
            drawYAxisRight(canvas)
            drawLine(canvas)
            drawMarker(canvas)
        } else {
            drawTextNoData(canvas)
        }
    }

    private var gestureDetectorCompat = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true from onDown lets the detector keep tracking the gesture. Without it, no
        // single tap would be confirmed.
        override fun onDown(e: MotionEvent?) = true

        // A confirmed single tap arrives only after the double-tap timeout has passed. Fast
        // repeated taps are therefore not reported as selections.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (!hasData) {
                return false
            }

            val x = e.x
            val y = e.y

            val newSelected = getTappedValue(x, y)

            if (newSelected != null) {
                // The flag on the previous week is cleared first. This stops drawLine from
                // colouring two points as selected.
                selectedWeeklyValue?.isSelected = false

                // Select the new week.
                selectedWeeklyValue = newSelected
                selectedWeeklyValue?.isSelected = true

                calculateMarkerSpec(newSelected)
                invalidate()

                // The listener is called after the new marker is built, so it sees the view in its
                // updated state.
                onChartValueSelectedListener?.onSelected(newSelected)
            } else {
                // If there is no valid value selected before, don't care about this action.
                if (selectedWeeklyValue != null) {
                    selectedWeeklyValue?.isSelected = false
                    selectedWeeklyValue = null
                    marker = null
                    invalidate()
                    onChartValueSelectedListener?.onSelectedNothing()
                }
            }
            // Any tap while data is shown counts as handled, even a tap that changes nothing.
            return true
        }
    })

    /**
     * Events the detector consumes stop here. The rest fall through to View's default handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (gestureDetectorCompat.onTouchEvent(event)) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * The baseline is centred using the font metrics. For a height of 200, an ascent of -10 and a
     * descent of 3, y is (200 + 7) / 2 = 103.5.
     */
    private fun drawTextNoData(canvas: Canvas) {
        val x = (width - widthNoDataText) / 2
        val y = (height - (paintNoDataText.descent() + paintNoDataText.ascent())) / 2
        canvas.drawText(noDataText, x, y, paintNoDataText)
    }

    /**
     * Vertical grid paths are drawn first, then horizontal ones. Both use the dotted
     * paintDashedLine.
     */
    private fun drawBackground(canvas: Canvas) {
        verticalDashedPaths.forEach {
            canvas.drawPath(it, paintDashedLine)
        }
        horizontalDashedPaths.forEach {
            canvas.drawPath(it, paintDashedLine)
        }
    }

    private fun drawXAxis(canvas: Canvas) {
        xAxis.labels.forEach {
            canvas.drawText(it.value, it.x, it.y, textPaintLabelX)
        }
        // Draw bottom x axis.
        val y = (height - (paddingBottom + xAxisLabelHeight + paddingAxisLabel)) + xAxis.lineWidth
        // The axis sits at the top of the label band, moved down by the axis line width.
        canvas.drawLine(0f, y, width.toFloat(), y, paintLineX)
    }

    private fun drawYAxisRight(canvas: Canvas) {
        yAxisRight.labels.forEach {
            canvas.drawText(it.value, it.x, it.y, textPaintLabelY)
        }
    }

    private fun drawLine(canvas: Canvas) {
        // Draw line in previous and next month.
        paintData.style = Paint.Style.STROKE
        // The point loop below leaves paintData in FILL. The STROKE reset just above is what keeps
        // these paths from being drawn filled.
        paintData.color = otherMonthLineColor
        canvas.drawPath(pathOtherMonth, paintData)

        // Draw line in current month.
        paintData.color = currentMonthLineColor
        canvas.drawPath(pathCurrentMonth, paintData)

        paintData.style = Paint.Style.FILL
        // Draw points
        for (index in 0 until weeklyValues.size) {
            if (weeklyValues[index].hasValue) {
                // The two end weeks always use the other-month colour, even when one of them is
                // selected.
                if (index == 0 || index == weeklyValues.lastIndex) {
                    paintData.color = otherMonthLineColor
                } else {
                    if (weeklyValues[index].isSelected) {
                        paintData.color = markerColor
                    } else {
                        paintData.color = currentMonthLineColor
                    }
                }
                canvas.drawCircle(weeklyValues[index].x, weeklyValues[index].y, pointRadius, paintData)
            }
        }
    }

    private fun drawMarker(canvas: Canvas) {
        val displayMarker = selectedWeeklyValue != null && marker != null
        if (displayMarker) {
            // Draw the line.
            paintMarker.style = Paint.Style.STROKE
            canvas.drawLine(
                    marker!!.line.startX,
                    marker!!.line.startY,
                    marker!!.line.stopX,
                    marker!!.line.stopY,
                    paintMarker)
            // Draw the background.
            paintMarker.style = Paint.Style.FILL
            canvas.drawRoundRect(marker!!.background, markerRadius, markerRadius, paintMarker)
            // Draw the indicator (triangle below the background).
            canvas.drawPath(marker!!.indicator, paintMarker)

            // A StaticLayout draws at the canvas origin. The canvas is moved to the label position
            // and restored afterwards, so later drawing is not shifted.
            canvas.save()
            canvas.translate(
                    marker!!.label.x,
                    marker!!.label.y
            )
            marker!!.label.layout!!.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Spreads the weeks evenly across the chart width. For a width of 1080, 48px padding on each
     * side and 5 weeks, the gap is 984 / 4 = 246, giving points at 48, 294, 540, 786 and 1032.
     */
    private fun calculateMaterials() {
        if (!::weeklyValues.isInitialized || weeklyValues.isEmpty()) {
            return
        }
        // Points and labels of the x axis.
        val chartWidth = chartAreaWidth
        val differenceX = chartWidth / (weeklyValues.size - 1)
        xAxis.points.clear()
        repeat(weeklyValues.size) {
            val point = paddingLeftChartArea + differenceX * it
            xAxis.points.add(point)
        }
        // The labels are built by walking the same weeks again, so label i lines up with
        // xAxis.points[i].
        xAxis.labels = generateXAxisLabel(currentTime!!, xAxis.points)

        // Points and labels of the right y axis.
        val paddingTopY = totalPaddingTop
        val chartHeight = chartAreaHeight
        // The y points run from the chart top down, one per label. With a height of 400 and a
        // labelCount of 5, they sit 100px apart.
        val differenceY = chartHeight / (yAxisRight.labelCount - 1)
        yAxisRight.points.clear()
        repeat(yAxisRight.labelCount) {
            yAxisRight.points.add(paddingTopY + differenceY * it)
        }
        yAxisRight.labels = generateYAxisRightLabel(yAxisRight.points, yAxisRight.labelCount,
                yAxisRight.minValue, yAxisRight.maxValue)

        // Dashed background lines.
        verticalDashedPaths.clear()
        // The vertical lines run from paddingTop down to the top of the x-label band.
        xAxis.points.forEach {
            val path = android.graphics.Path()
            path.moveTo(it, paddingTop.toFloat())
            path.lineTo(it, (height - (paddingBottom + xAxisLabelHeight + paddingAxisLabel)))
            verticalDashedPaths.add(path)
        }
        horizontalDashedPaths.clear()
        // The horizontal lines span the full width, under the right-hand labels as well.
        yAxisRight.points.forEach {
            val path = android.graphics.Path()
            path.moveTo(0f, it)
            path.lineTo(width.toFloat(), it)
            horizontalDashedPaths.add(path)
        }
    }

    /**
     * Builds the line paths from the positions that setData placed.
     */
    private fun calculatePathData() {
        if (!::weeklyValues.isInitialized || weeklyValues.isEmpty()) {
            return
        }
        pathOtherMonth.reset()
        // The first segment links the first two weeks only when both have values. The last segment
        // does the same for the final two.
        val firstItemCurrentWeek = weeklyValues[0]
        val firstItemNextWeek = weeklyValues[1]
        pathOtherMonth.moveTo(firstItemCurrentWeek.x, firstItemCurrentWeek.y)
        if (firstItemNextWeek.hasValue && firstItemCurrentWeek.hasValue) {
            pathOtherMonth.lineTo(weeklyValues[1].x, weeklyValues[1].y)
        }
        val lastItemPreviousWeek = weeklyValues[weeklyValues.lastIndex]
        val secondLastItemCurrentWeek = weeklyValues[weeklyValues.lastIndex - 1]
        pathOtherMonth.moveTo(secondLastItemCurrentWeek.x, secondLastItemCurrentWeek.y)
        if (lastItemPreviousWeek.hasValue && secondLastItemCurrentWeek.hasValue) {
            pathOtherMonth.lineTo(weeklyValues[weeklyValues.lastIndex].x, weeklyValues[weeklyValues.lastIndex].y)
        }

        pathCurrentMonth.reset()
        // The first and the last week belong to pathOtherMonth, so they are skipped here.
        for (index in 1..(weeklyValues.lastIndex - 1)) {
            // Consecutive weeks are joined only when both have values. Otherwise moveTo starts a
            // new piece, which leaves a gap in the line.
            val currentItem = weeklyValues[index]
            if (index == 1) {
                pathCurrentMonth.moveTo(currentItem.x, currentItem.y)
            } else {
                val previousItem = weeklyValues[index - 1]
                if (!currentItem.hasValue || !previousItem.hasValue) {
                    pathCurrentMonth.moveTo(currentItem.x, currentItem.y)
                } else {
                    pathCurrentMonth.lineTo(currentItem.x, currentItem.y)
                }
            }
        }
    }

    /**
     * The height is stored alongside the width, but drawTextNoData centres vertically using font
     * metrics.
     */
    private fun calculateNoDataText(text: String) {
        widthNoDataText = getTextWidth(text, paintNoDataText)
        heightNoDataText = getTextHeight(text, paintNoDataText)
    }

    /**
     * This walk matches getWeeklyValues, so it yields one label per week and indexes points in the
     * same order.
     */
    private fun generateXAxisLabel(currentTime: Calendar, points: ArrayList<Float>): ArrayList<Label> {
        val labels: ArrayList<Label> = ArrayList()
        val temp = Calendar.getInstance()
        // Every x label is drawn on a baseline at the bottom padding edge.
        val y = (height - paddingBottom).toFloat()
        temp.timeInMillis = currentTime.timeInMillis
        temp.set(Calendar.DAY_OF_MONTH, 1)
        // If the first day of month is Sunday, find the Sunday of previous week.
        if (temp.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            temp.add(Calendar.DAY_OF_MONTH, -1)
        }
        // Go back to the Sunday that starts the first week.
        while (temp.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            temp.add(Calendar.DAY_OF_MONTH, -1)
        }
        labels.add(generateXAxisLabel(temp, points[0], y, textPaintLabelX))
        temp.add(Calendar.DAY_OF_MONTH, 7)
        var i = 1
        while (currentTime.get(Calendar.MONTH) == temp.get(Calendar.MONTH)
                && currentTime.get(Calendar.YEAR) == temp.get(Calendar.YEAR)) {
            labels.add(generateXAxisLabel(temp, points[i++], y, textPaintLabelX))
            temp.add(Calendar.DAY_OF_MONTH, 7)
        }
        // Add the next week when it starts on the first day of the next month.
        if (temp.get(Calendar.DAY_OF_MONTH) == 1) {
            labels.add(generateXAxisLabel(temp, points[i], y, textPaintLabelX))
        }
        return labels
    }

    private fun generateXAxisLabel(startTime: Calendar, xCenter: Float, y: Float, paint: TextPaint)
            : Label {
        // The label is centred on the week's x by moving it left by half its measured width.
        val value = generateLabelXAxisEvent(startTime.timeInMillis)
        val x = xCenter - paint.measureText(value) / 2
        return Label(value, x, y)
    }

    /**
     * Formats the start day and the day six later, joined by a hyphen. A week starting on day 26
     * of a 31-day month ends on day 1 of the next month.
     */
    private fun generateLabelXAxisEvent(startTime: Long): String {
        calendarSample.timeInMillis = startTime
        val date = dateFormat.format(calendarSample.time)
        calendarSample.add(Calendar.DAY_OF_MONTH, 6)
        val nextDate = dateFormat.format(calendarSample.time)
        return "$date-$nextDate"
    }

    /**
     * Labels run from maxValue down to minValue. With min 0, max 100 and 5 labels, the step is 25,
     * giving "100", "75", "50", "25" and "0". Each label is right-aligned at
     * paddingYAxisRightLabel from the right edge.
     */
    private fun generateYAxisRightLabel(points: ArrayList<Float>, labelCount: Int, minValue: Float, maxValue: Float)
            : ArrayList<Label> {
        val labels: ArrayList<Label> = ArrayList()
        val difference = (maxValue - minValue) / (labelCount - 1)
        for (i in 0..(labelCount - 1)) {
            // toInt truncates, so a step of 33.3 gives "66" rather than "67".
            val value = (maxValue - i * difference).toInt().toString()
            val x = width - (paddingYAxisRightLabel + getTextWidth(value, textPaintLabelY))
            // Each label sits just below its grid line, lower by the label height plus
            // paddingAxisLabel.
            val y = points[i] + yAxisLabelHeight + paddingAxisLabel
            labels.add(Label(value, x, y))
        }
        return labels
    }

    private fun getTextWidth(text: String, paint: TextPaint): Float {
        return paint.measureText(text)
    }

    /**
     * The height comes from the bounds of the actual glyphs, not from the font's ascent and
     * descent.
     */
    private fun getTextHeight(text: String, paint: TextPaint): Float {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.height().toFloat()
    }

    /**
     * The first week starts on the Sunday strictly before the 1st, so it holds the previous
     * month's last day. For a 31-day month starting on a Wednesday, the weeks start 3 days before
     * the 1st, then on days 5, 12, 19 and 26. The next step lands on day 2 of the next month,
     * which is not day 1, so the list holds 5 weeks.
     */
    private fun getWeeklyValues(currentTime: Calendar?): ArrayList<WeeklyValue> {
        if (currentTime == null) {
            return ArrayList()
        }

        val result: ArrayList<WeeklyValue> = ArrayList()
        val temp = Calendar.getInstance()
        temp.timeInMillis = currentTime.timeInMillis
        // The time of day is zeroed. Each startDate is therefore a midnight, and setData matches
        // event start times against it exactly.
        temp.set(Calendar.HOUR_OF_DAY, 0)
        temp.set(Calendar.MINUTE, 0)
        temp.set(Calendar.SECOND, 0)
        temp.set(Calendar.MILLISECOND, 0)
        temp.set(Calendar.DAY_OF_MONTH, 1)
        // If the first day of month is Sunday, find the Sunday of previous week.
        if (temp.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            temp.add(Calendar.DAY_OF_MONTH, -1)
        }
        // Go back to the Sunday that starts the first week.
        while (temp.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            temp.add(Calendar.DAY_OF_MONTH, -1)
        }
        result.add(WeeklyValue(temp.timeInMillis))
        temp.add(Calendar.DAY_OF_MONTH, 7)
        while (currentTime.get(Calendar.MONTH) == temp.get(Calendar.MONTH)
                && currentTime.get(Calendar.YEAR) == temp.get(Calendar.YEAR)) {
            result.add(WeeklyValue(temp.timeInMillis))
            temp.add(Calendar.DAY_OF_MONTH, 7)
        }
        // Add the next week when it starts on the first day of the next month.
        if (temp.get(Calendar.DAY_OF_MONTH) == 1) {
            result.add(WeeklyValue(temp.timeInMillis))
        }
        return result
    }

    /**
     * The chart area's top edge is the view padding plus paddingTopChartArea.
     */
    private val totalPaddingTop: Float
        get() {
            return paddingTop + paddingTopChartArea
        }

    private val chartAreaWidth: Float
        get() {
            return width - paddingLeftChartArea - paddingRightChartArea
        }

    private val chartAreaHeight: Float
        get() {
            // This is the height left after the top padding and the bottom band of label, gap and
            // chart padding. For a height of 600, a top of 60 and a bottom band of 100, it is 440.
            return height - totalPaddingTop - (paddingBottom + xAxisLabelHeight + paddingAxisLabel + paddingBottomChartArea)
        }

    /**
     * Returns the first week, in list order, that has a value within 15dp of the tap. When hit
     * areas overlap, the earlier week wins.
     */
    private fun getTappedValue(x: Float, y: Float): WeeklyValue? {
        for (value in weeklyValues) {
            if (value.hasValue &&
                    (getDistance(x, y, value.x, value.y) < DEFAULT_RADIUS_CLICK_AREA)) {
                return value
            }
        }
        return null
    }

    private fun getDistance(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        // This is the plain Euclidean distance. It is compared against the radius in pixels.
        return Math.sqrt(((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)).toDouble())
    }

    /**
     * Builds the callout: a vertical line through the point, a rounded box holding the week range
     * over "score/max", and a downward triangle.
     */
    private fun calculateMarkerSpec(weeklyValue: WeeklyValue) {
        marker = Marker()

        val line = Marker.Line()
        line.startX = weeklyValue.x
        line.startY = paddingTop.toFloat()
        line.stopX = weeklyValue.x
        line.stopY = (height - paddingBottom) - xAxisLabelHeight - paddingAxisLabel
        marker!!.line = line

        // Exact float equality works here because setData copied each x straight from
        // xAxis.points.
        val index = xAxis.points.indexOfFirst { it == weeklyValue.x }
        val labelXAxis = xAxis.labels[index]
        val score = "${weeklyValue.value?.roundToInt()}/${yAxisRight.maxValue.toInt()}"
        val widthLabelXAxis = getTextWidth(labelXAxis.value, paintMarkerText)
        val widthLabelYAxis = getTextWidth(score, paintMarkerText)
        // The layout width is the wider of the two lines, so neither line wraps.
        val width = max(widthLabelXAxis, widthLabelYAxis)
        val label = Marker.Label()
        label.text = labelXAxis.value + "\n" + score
        label.layout = StaticLayout(label.text, paintMarkerText, width.roundToInt(),
                Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)

        label.x = weeklyValue.x - width / 2
        label.y = paddingTop + DimensionUtils.dpToPx(8f) + markerPadding
        marker!!.label = label

        val background = RectF()
        // The box is the layout width plus markerPadding on each side, centred on x. A 100px
        // layout with 4px padding spans x - 54 to x + 54.
        background.left = weeklyValue.x - (markerPadding * 2 + marker!!.label.layout!!.width) / 2
        background.top = paddingTop + DimensionUtils.dpToPx(8f)
        background.right = weeklyValue.x + (markerPadding * 2 + marker!!.label.layout!!.width) / 2
        background.bottom = background.top + marker!!.label.layout!!.height + markerPadding * 2
        marker!!.background = background

        // The triangle is 9dp wide and 6dp tall, with its tip under the week's x.
        val triangleWidth = DimensionUtils.dpToPx(9f)
        val triangleHeight = DimensionUtils.dpToPx(6f)
        val startPoint = weeklyValue.x - triangleWidth / 2
        val startYPoint = paddingTop + marker!!.background.bottom

        val path = Path()
        path.fillType = Path.FillType.EVEN_ODD
        path.moveTo(startPoint, startYPoint);
        path.lineTo(weeklyValue.x, startYPoint + triangleHeight);
        path.lineTo(startPoint + triangleWidth, startYPoint);
        path.close();

        marker!!.indicator = path
    }

    /**
     * Rebuilds the week list and drops any values set earlier. The points and labels are computed
     * again, as the new month may have another number of weeks.
     */
    fun setCurrentTime(currentTime: Calendar) {
        // setCurrentTime must be called before setData, which assumes the week list and
        // xAxis.points already exist.
        this.currentTime = currentTime
        weeklyValues = getWeeklyValues(this.currentTime)
        calculateMaterials()
    }

    /**
     * setCurrentTime must run first, because weeklyValues is lateinit. Each week takes the x of
     * the same index in xAxis.points, and y is computed from the current height. A later layout
     * change places them again from the events kept here.
     */
    fun setData(events: List<DrivingScoreWeekly>) {
        this.events = events
        // An event counts for a week only when its startDate millis equal the week's midnight
        // Sunday exactly.
        weeklyValues.forEachIndexed { index, weeklyValue ->
            val weeklyEvent = events.find { weeklyValue.startDate == it.startDate?.time }
            val eventScore = weeklyEvent?.event?.eventScore
            weeklyValue.value = eventScore
            weeklyValue.x = xAxis.points[index]
            if (eventScore != null) {
                // The y offset scales the score's distance from minValue up from the bottom of the
                // chart area. With a chart height of 200px, minValue 0, maxValue 100 and a score of
                // 75, the point sits 150px above that bottom edge.
                weeklyValue.y = (height - (paddingBottom + xAxisLabelHeight + paddingAxisLabel + paddingBottomChartArea)) -
                        ((chartAreaHeight / (yAxisRight.maxValue - yAxisRight.minValue)) * (eventScore - yAxisRight.minValue))
            }
        }

        // When no week matches an event, hasData stays false and onDraw shows the no-data text.
        hasData = weeklyValues.any { it.hasValue }
        // Swaps a restored or earlier selection for the live week with the same startDate and
        // rebuilds its callout. If no week matches, the selection is left as it was.
        if (hasData && selectedWeeklyValue != null) {
            weeklyValues.find { it.startDate == selectedWeeklyValue!!.startDate }?.let {
                selectedWeeklyValue = it
                selectedWeeklyValue?.isSelected = true
                calculateMarkerSpec(it)
            }
        }
        calculatePathData()
        invalidate()
    }

    /**
     * Changing the pattern rebuilds the week list and labels from currentTime. Setting the same
     * pattern again does nothing.
     */
    fun setDateFormat(pattern: String) {
        if (patternDate == pattern) {
            return
        }

        patternDate = pattern
        dateFormat = TimeUtils.getDateFormat(patternDate)
        // The week list is rebuilt as new objects from currentTime. It is not updated in place.
        weeklyValues = getWeeklyValues(currentTime)
        // The labels are made again here, as a layout of the same size would not remake them.
        calculateMaterials()
        invalidate()
        requestLayout()
    }

    /**
     * The paints copy axis styles only when they are built, so any change to xAxis or yAxisRight
     * needs this call. Label heights are measured again because the text size or typeface may have
     * changed.
     */
    fun updateAxisProperty() {
        paintLineX.color = xAxis.lineColor
        paintLineX.strokeWidth = xAxis.lineWidth.toFloat()

        textPaintLabelX.color = xAxis.labelColor
        textPaintLabelX.textSize = xAxis.labelSize
        textPaintLabelX.typeface = xAxis.labelTypeface
        xAxisLabelHeight = getTextHeight("1234567890-/", textPaintLabelX)

        textPaintLabelY.color = yAxisRight.labelColor
        textPaintLabelY.textSize = yAxisRight.labelSize
        textPaintLabelY.typeface = yAxisRight.labelTypeface
        yAxisLabelHeight = getTextHeight("1234567890", textPaintLabelY)

        if (hasData) {
            requestLayout()
        }
    }

    /**
     * Clears every week's value and marks the view as empty, so the next draw shows the no-data
     * text.
     */
    fun clearData() {
        weeklyValues.forEach {
            it.value = null
        }
        hasData = false
    }

    /**
     * Holds the selected week across recreation. It is written and read through Parcel like any
     * Parcelable.
     */
    class SavedState : View.BaseSavedState {
        var selectedWeeklyValue: WeeklyValue? = null

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            // The class loader is passed so that the parcel can rebuild the WeeklyValue.
            selectedWeeklyValue = parcel.readParcelable<WeeklyValue>(WeeklyValue::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(selectedWeeklyValue, flags)
        }

        /**
         * Parcelable requires a static CREATOR, which the companion object provides.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * onSelected fires on each tap that hits a point. onSelectedNothing fires only when a tap on
     * empty space clears an existing selection.
     */
    interface OnChartValueSelectedListener {
        fun onSelected(weeklyValue: WeeklyValue)
        fun onSelectedNothing()
    }
}
