/*
 * A custom Android view that draws a circular geofence centred in the view over a Google map: a
 * tinted disc, a border ring, a centre dot, a handle dot on the right edge, a dashed line from
 * centre to handle and a distance label. The circle's radius is kept in screen pixels. Dragging
 * the border band changes it, and setCurrentRadius then recomputes the metre distance through the
 * map projection, measures the label, rebuilds the dashed line and redraws. setGoogleMap must be
 * called before the metre-based setters and before a label can appear. Without a map, distances
 * read as zero.
 */
package com.elteto.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.elteto.R
import com.elteto.common.utils.DimensionUtils
import com.elteto.common.utils.MapUtils
import com.elteto.common.utils.pointFromCenter
import com.elteto.data.model.DistanceUnit
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import uk.co.chrisjenx.calligraphy.TypefaceUtils
import kotlin.math.sqrt

class GeoFenceView : View {

    companion object {
        val DEFAULT_BACKGROUND_COLOR = Color.parseColor("#265CB347")

        val DEFAULT_BORDER_COLOR = Color.parseColor("#5CB347")

        val DEFAULT_BORDER_THICK = DimensionUtils.dpToPx(1f)

        val DEFAULT_TEXT_COLOR = Color.parseColor("#5CB347")

        val DEFAULT_TEXT_SIZE = DimensionUtils.dpToPx(10f)

        val DEFAULT_CENTER_COLOR = Color.parseColor("#5CB347")

        val DEFAULT_CENTER_RADIUS = DimensionUtils.dpToPx(3.5f)

        val DEFAULT_SATELLITE_COLOR = Color.parseColor("#5CB347")

        val DEFAULT_SATELLITE_RADIUS = DimensionUtils.dpToPx(5.5f)

        val DEFAULT_AREA_RADIUS = DimensionUtils.dpToPx(98.5f)

        val DEFAULT_MIN_DISTANCE = DimensionUtils.dpToPx(20f)

        /**
         * Evaluated once when the class loads, so the circle can at most span the screen width at
         * that moment.
         */
        val DEFAULT_MAX_DISTANCE = DimensionUtils.getScreenWidth().toFloat() / 2

        val DEFAULT_UNIT = DistanceUnit.Kilometer

        val DEFAULT_TEXT_PADDING = DimensionUtils.dpToPx(4f)

        /**
         * Half-width of the ring-shaped band around the border where a press starts a resize drag.
         */
        val BUFFER = DimensionUtils.dpToPx(4f)
    }

    private var mBackgroundColor = DEFAULT_BACKGROUND_COLOR

    private var mBorderColor = DEFAULT_BORDER_COLOR

    private var mBorderThick = DEFAULT_BORDER_THICK

    private var mTextColor = DEFAULT_TEXT_COLOR

    private var mTextSize = DEFAULT_TEXT_SIZE

    private var mCenterColor = DEFAULT_CENTER_COLOR

    private var mCenterRadius = DEFAULT_CENTER_RADIUS

    private var mSatelliteColor = DEFAULT_SATELLITE_COLOR

    private var mSatelliteRadius = DEFAULT_SATELLITE_RADIUS

    private var mUnit: DistanceUnit = DEFAULT_UNIT

    /**
     * Radius in pixels; the matching metre value is kept separately in distanceInMeter.
     */
    private var mCurrentRadius = DEFAULT_AREA_RADIUS

    /**
     * Drag limits in pixels; the metre-based setters overwrite them using the map's current scale.
     */
    private var mMinRadius = DEFAULT_MIN_DISTANCE

    private var mMaxRadius = DEFAULT_MAX_DISTANCE

    private var mTextPadding = DEFAULT_TEXT_PADDING

    private var mTextFont: Typeface? = null

    private var mText = ""

    private var isDraggingBorder = false

    private var widthText: Float = 0f

    private var heightText: Float = 0f

    /**
     * Last zoom passed to onZoomChanged, kept only to skip repeated values.
     */
    private var currentZoom: Float = 0f

    /**
     * Metre radius returned by getRadius, set by calculateTextDistance or setRadiusInMeter.
     */
    private var distanceInMeter: Double = 0.0

    private var distanceWithUnit: Double = 0.0

    private var mIsTouchEnabled = true

    var geoFenceListener: GeoFenceListener? = null

    interface GeoFenceListener {
        /**
         * Receives the pixel radius, not metres; getRadius gives the metre value.
         */
        fun onStopDistanceChanged(distance: Float)
    }

    private lateinit var mBackgroundPaint: Paint

    private lateinit var mBorderPaint: Paint

    private lateinit var mTextPaint: TextPaint

    private lateinit var mCenterPaint: Paint

    private lateinit var mSatellitePaint: Paint

    private lateinit var mPaintLine: Paint

    private var mGoogleMap: GoogleMap? = null

    /**
     * Reused across measurements and layouts so that drawing does not allocate.
     */
    private val mRectText = Rect()

    private val mPathLine = Path()

    /**
     * Without an AttributeSet all fields keep their companion defaults.
     */
    constructor(context: Context) : super(context) { initialise() }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        getAttributes(attrs)
        initialise()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        getAttributes(attrs)
        initialise()
    }

    private fun getAttributes(attrs: AttributeSet?) {
        // Each getter falls back to the field's current value, so an attribute missing from XML
        // leaves its default in place.
        val array = context.obtainStyledAttributes(attrs, R.styleable.GeoFenceView)

        mCurrentRadius = array.getDimension(R.styleable.GeoFenceView_currentRadius, mCurrentRadius)
        mBackgroundColor = array.getColor(R.styleable.GeoFenceView_backgroundColor, mBackgroundColor)
        mBorderColor = array.getColor(R.styleable.GeoFenceView_borderColor, mBorderColor)
        mBorderThick = array.getDimension(R.styleable.GeoFenceView_borderThick, mBorderThick)
        mTextColor = array.getColor(R.styleable.GeoFenceView_textColor, mTextColor)
        mTextSize = array.getDimension(R.styleable.GeoFenceView_textSize, mTextSize)
        mCenterColor = array.getColor(R.styleable.GeoFenceView_centerColor, mCenterColor)
        mTextPadding = array.getDimension(R.styleable.GeoFenceView_textPadding, mTextPadding)
        mCenterRadius = array.getDimension(R.styleable.GeoFenceView_centerRadius, mCenterRadius)
        mSatelliteColor = array.getColor(R.styleable.GeoFenceView_satelliteColor, mSatelliteColor)
        mSatelliteRadius = array.getDimension(R.styleable.GeoFenceView_satelliteRadius, mSatelliteRadius)
        mMinRadius = array.getDimension(R.styleable.GeoFenceView_minRadius, mMinRadius)
        mMaxRadius = array.getDimension(R.styleable.GeoFenceView_maxRadius, mMaxRadius)
        mIsTouchEnabled = array.getBoolean(R.styleable.GeoFenceView_isTouchEnabled, mIsTouchEnabled)

        // The attribute is an asset path loaded through Calligraphy; if it is absent the paint
        // keeps the default typeface.
        array.getString(R.styleable.GeoFenceView_textFont)?.let {
            mTextFont = TypefaceUtils.load(context.assets, it)
        }

        // The TypedArray must be recycled.
        array.recycle()
    }

    /**
     * Must run after getAttributes, because each paint copies the field values once and is not
     * rebuilt later.
     */
    private fun initialise() {
        mBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = mBackgroundColor
            style = Paint.Style.FILL
        }
        mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = mBorderColor
            style = Paint.Style.STROKE
            strokeWidth = mBorderThick
        }
        mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = mTextColor
            textSize = mTextSize
            typeface = mTextFont
        }
        mCenterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = mCenterColor
            style = Paint.Style.FILL
        }
        mSatellitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = mSatelliteColor
            style = Paint.Style.FILL
        }
        mPaintLine = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = mBorderColor
            style = Paint.Style.STROKE
            strokeWidth = mBorderThick
            // Dashes of 10px drawn, 20px skipped.
            pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 0f)
        }

        // mText is still empty here, so the measured width and height start at zero.
        calculateTextSize()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The dashed line depends on width and height, which are zero until layout, so it is
        // rebuilt whenever the size changes.
        if (changed) calculatePathLine()
    }

    override fun onDraw(canvas: Canvas) {
        drawArea(canvas)
        drawPoints(canvas)
        drawText(canvas)
    }

    private fun drawArea(canvas: Canvas) {
        val pointCenter = pointInCenter()
        canvas.drawCircle(pointCenter.first, pointCenter.second, mCurrentRadius, mBackgroundPaint)
        // A stroke is centred on its path, so shrinking the radius by the stroke width keeps the
        // ring inside the disc; with radius 100 and thickness 3 the stroke covers 95.5 to 98.5.
        canvas.drawCircle(pointCenter.first, pointCenter.second, mCurrentRadius - mBorderThick, mBorderPaint)
    }

    private fun drawPoints(canvas: Canvas) {
        val pointCenter = pointInCenter()
        canvas.drawCircle(pointCenter.first, pointCenter.second, mCenterRadius, mCenterPaint)

        val pointBorder = pointInBorder()
        // The handle sits on the ring's centreline at the right-hand side of the circle.
        canvas.drawCircle(pointBorder.first, pointBorder.second, mSatelliteRadius, mSatellitePaint)
    }

    private fun drawText(canvas: Canvas) {
        // The dashed line is drawn even with no map, but the label is not.
        canvas.drawPath(mPathLine, mPaintLine)

        // The label sits above the radius line, centred between the center and the border
        mGoogleMap?.let {
            // For radius 200 and text width 60, the text starts 70px right of centre and ends at
            // 130, so its midpoint is at 100. The baseline sits mTextPadding above the dashed
            // line.
            canvas.drawText(
                mText,
                width / 2f + (mCurrentRadius - widthText) / 2f,
                height / 2f - mTextPadding,
                mTextPaint
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the whole gesture pass to the map beneath.
        if (!mIsTouchEnabled) return false

        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Whether this gesture resizes is decided once, on the first press, and kept until
                // it ends.
                isDraggingBorder = isDraggingBorder(x, y)
                // Returning false for a press outside the circle and its border band lets the
                // gesture go to the views beneath, and this view then gets no further events from
                // that gesture.
                return isDraggingBorder || isTouchedInside(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDraggingBorder) {
                    val radius = calculateDistance(x, y)
                    // Out-of-range moves are consumed but ignored, so the radius stays at the last
                    // accepted value, which may fall short of the limit on a fast drag.
                    if (radius < mMinRadius || radius > mMaxRadius) return true
                    setCurrentRadius(radius)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDraggingBorder) {
                    isDraggingBorder = false
                    // Fired once per resize gesture, with the pixel radius.
                    geoFenceListener?.onStopDistanceChanged(mCurrentRadius)
                }
            }
        }

        return true
    }

    private fun isTouchedInside(x: Float, y: Float): Boolean = calculateDistance(x, y) < mCurrentRadius

    /**
     * With a radius of 200px and a BUFFER of 12px, presses from 188 to 212px from the centre start
     * a drag.
     */
    private fun isDraggingBorder(x: Float, y: Float): Boolean {
        val distance = calculateDistance(x, y)
        return distance >= mCurrentRadius - BUFFER && distance <= mCurrentRadius + BUFFER
    }

    private fun calculateTextSize() {
        // measureText returns the advance width used to centre the label. getTextBounds gives the
        // tight glyph height.
        widthText = mTextPaint.measureText(mText)
        mTextPaint.getTextBounds(mText, 0, mText.length, mRectText)
        heightText = mRectText.height().toFloat()
    }

    private fun calculatePathLine() {
        mPathLine.reset()

        var point = pointInCenter()
        mPathLine.moveTo(point.first, point.second)

        point = pointInBorder()
        mPathLine.lineTo(point.first, point.second)
    }

    /**
     * Screen centre of the view. Metre distances are measured from the map camera target, so they
     * match only when the two coincide.
     */
    private fun pointInCenter(): Pair<Float, Float> {
        val x = width / 2f
        val y = height / 2f
        return Pair(x, y)
    }

    /**
     * Always to the right of the centre on the same row, so the dashed line is horizontal.
     */
    private fun pointInBorder(): Pair<Float, Float> {
        val center = pointInCenter()
        val x = center.first + mCurrentRadius - mBorderThick
        val y = center.second
        return Pair(x, y)
    }

    private fun calculateDistance(x: Float, y: Float): Float {
        val center = pointInCenter()
        val dx = x - center.first
        val dy = y - center.second
        return sqrt(dx * dx + dy * dy)
    }

    private fun calculateDistanceInMeter(): Double {
        val gMap = mGoogleMap ?: return 0.0
        val pointBorder = pointInBorder()
        // The pixel position is truncated to whole pixels before being projected to a LatLng.
        val latlng = gMap.projection.fromScreenLocation(Point(pointBorder.first.toInt(), pointBorder.second.toInt()))
        val center = gMap.cameraPosition.target
        return MapUtils.distanceBetween(center.latitude, center.longitude, latlng.latitude, latlng.longitude)
    }

    private fun calculateTextDistance() {
        distanceInMeter = calculateDistanceInMeter()
        // Any unit other than Kilometer is treated as miles.
        distanceWithUnit = if (mUnit == DistanceUnit.Kilometer) {
            MapUtils.metersToKilometers(distanceInMeter)
        } else {
            MapUtils.metersToMiles(distanceInMeter)
        }
        // Formatted to two decimals in the default locale, e.g. 1.2345 becomes "1.23" followed by
        // the unit's value. The decimal separator may be a comma.
        mText = "%.02f".format(distanceWithUnit) + " " + mUnit.value
    }

    /**
     * Steps the given metres along the camera bearing from the target, projects that point back to
     * the screen, and measures its pixel distance from the view centre.
     */
    private fun getDistanceInPx(googleMap: GoogleMap, startPoint: LatLng, startBearing: Float, distanceInMeter: Double): Float {
        // pointFromCenter takes metres and converts them to kilometres itself.
        val latlng = startPoint.pointFromCenter(startBearing.toDouble(), distanceInMeter)
        val point = googleMap.projection.toScreenLocation(latlng)
        return calculateDistance(point.x.toFloat(), point.y.toFloat())
    }

    private fun setCurrentRadius(currentRadius: Float) {
        // Order matters: the metre distance reads the new radius, the text size reads the new
        // text, and the path reads the new radius.
        mCurrentRadius = currentRadius
        calculateTextDistance()
        calculateTextSize()
        calculatePathLine()
        invalidate()
    }

    fun getCenterLatitude(): Double {
        return mGoogleMap?.cameraPosition?.target?.latitude ?: 0.0
    }

    fun getCenterLongitude(): Double {
        return mGoogleMap?.cameraPosition?.target?.longitude ?: 0.0
    }

    /**
     * Metres from the last computation, not the drawn pixel radius.
     */
    fun getRadius(): Double {
        return distanceInMeter
    }

    fun getZoom(): Double {
        return (mGoogleMap?.cameraPosition?.zoom ?: 0f).toDouble()
    }

    /**
     * Throws if no map is set. The limit is fixed at the current zoom and is not recomputed when
     * the zoom changes. Raises the current radius if it is now below the limit.
     */
    fun setMinRadiusInMeter(min: Double) {
        mGoogleMap!!.run {
            val target = cameraPosition.target
            val bearing = cameraPosition.bearing
            mMinRadius = getDistanceInPx(this, target, bearing, min)
            if (mCurrentRadius < mMinRadius) {
                setCurrentRadius(mMinRadius)
            }
        }
    }

    /**
     * Same as the minimum setter, but shrinks the current radius if it exceeds the new limit.
     */
    fun setMaxRadiusInMeter(max: Double) {
        mGoogleMap!!.run {
            val target = cameraPosition.target
            val bearing = cameraPosition.bearing
            mMaxRadius = getDistanceInPx(this, target, bearing, max)
            if (mCurrentRadius > mMaxRadius) {
                setCurrentRadius(mMaxRadius)
            }
        }
    }

    /**
     * Updates only the label and the stored metres. The pixel circle and the dashed line keep
     * their size.
     */
    fun setRadiusInMeter(radius: Double) {
        distanceInMeter = radius
        distanceWithUnit = if (mUnit == DistanceUnit.Kilometer) {
            MapUtils.metersToKilometers(distanceInMeter)
        } else {
            MapUtils.metersToMiles(distanceInMeter)
        }
        mText = "%.02f".format(distanceWithUnit) + " " + mUnit.value
        calculateTextSize()
        invalidate()
    }

    fun setGoogleMap(googleMap: GoogleMap) {
        mGoogleMap = googleMap
    }

    fun setUnit(unit: DistanceUnit) {
        // Skips the recomputation when the unit is unchanged.
        if (mUnit == unit) return
        mUnit = unit
        calculateTextDistance()
        calculateTextSize()
        invalidate()
    }

    fun setEnableTouch(isEnabled: Boolean) {
        mIsTouchEnabled = isEnabled
    }

    /**
     * The pixel radius stays fixed, so a zoom change alters the metres it covers. Null or repeated
     * levels are ignored, and with triggerListener false the zoom is only recorded.
     */
    fun onZoomChanged(zoomLevel: Float?, triggerListener: Boolean = true) {
        if (zoomLevel != null && zoomLevel != currentZoom) {
            currentZoom = zoomLevel

            if (triggerListener) {
                calculateTextDistance()
                calculateTextSize()
                invalidate()
            }
        }
    }

    /**
     * Public entry to recompute the label from the current map state, for example after the camera
     * moves.
     */
    fun calculateDistance() {
        calculateTextDistance()
        calculateTextSize()
        invalidate()
    }
}
