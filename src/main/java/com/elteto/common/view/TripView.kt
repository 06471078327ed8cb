/*
 * Draws a vertical trip marker: a start dot at the top, an end dot at the bottom, and a bar
 * joining them, filled with a gradient from the start colour to the end colour. Colours and sizes
 * come from XML attributes with companion defaults. The gradient shader and the bar rectangle
 * depend on the final size, so onLayout rebuilds them whenever the bounds change. onDraw only
 * paints the cached rectangle and the two circles.
 */
package com.elteto.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.elteto.R
import com.elteto.common.extension.measureDimension
import com.elteto.common.utils.DimensionUtils

class TripView: View {

    private var mStartColor = DEFAULT_START_COLOR
    private var mEndColor = DEFAULT_END_COLOR
    private var mDotSize = DEFAULT_DOT_SIZE
    private var mPathWidth = DEFAULT_PATH_WIDTH

    /**
     * Shared by both dots; each draw sets its colour just before drawing.
     */
    private lateinit var mPaintDot: Paint
    private lateinit var mPaintPath : Paint
    /**
     * Assigned only in calculateGradient on a layout change; until then the path paint has no
     * shader.
     */
    private lateinit var mGradient: LinearGradient
    private var mPathRect = RectF()

    constructor(context: Context) : super(context) {
        initialise()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        getAttributes(attrs)
        initialise()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        getAttributes(attrs)
        initialise()
    }

    private fun getAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.TripView).apply {
            mStartColor = getColor(R.styleable.TripView_trip_start_color, mStartColor)
            mEndColor = getColor(R.styleable.TripView_trip_end_color, mEndColor)
            mDotSize = getDimensionPixelSize(R.styleable.TripView_trip_dot_size, mDotSize)
            mPathWidth = getDimensionPixelSize(R.styleable.TripView_trip_path_width, mPathWidth)

            recycle()
        }
    }

    /**
     * All three constructors call this, so the lateinit paints are always set before any draw.
     */
    private fun initialise() {
        mPaintDot = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }

        mPaintPath = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The natural size is one dot wide and two dots tall plus padding; the bar only gets
        // length from extra height the parent gives.
        val contentWidth = paddingStart + paddingEnd + mDotSize
        val contentHeight = paddingTop + paddingBottom + mDotSize*2

        val measureContentWidth = measureDimension(contentWidth, widthMeasureSpec)
        val measureContentHeight = measureDimension(contentHeight, heightMeasureSpec)

        setMeasuredDimension(measureContentWidth, measureContentHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if(changed) {
            calculateGradient()
            calculatePath()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The bar is drawn first so the dots cover its overlapping ends.
        drawPath(canvas)
        drawStartDestination(canvas)
        drawEndDestination(canvas)
    }

    private fun drawStartDestination(canvas: Canvas) {
        mPaintDot.color = mStartColor
        // The dot's top edge sits on the top padding; mDotSize / 2 is integer division, so an odd
        // dot size loses half a pixel of radius.
        canvas.drawCircle(this.width*1f/2, (paddingTop + mDotSize / 2).toFloat(), (mDotSize / 2).toFloat(), mPaintDot)
    }

    private fun drawEndDestination(canvas: Canvas) {
        mPaintDot.color = mEndColor
        canvas.drawCircle(this.width*1f/2, (this.height - paddingBottom - mDotSize / 2).toFloat(),
                (mDotSize / 2).toFloat(), mPaintDot)
    }

    private fun drawPath(canvas: Canvas) {
        canvas.drawRect(mPathRect, mPaintPath)
    }

    // Vertical gradient running from the start dot centre to the end dot centre
    private fun calculateGradient() {
        // CLAMP holds the start and end colours beyond the two dot centres, so the whole bar stays
        // within the two colours.
        mGradient = LinearGradient(width/2f, (paddingTop + mDotSize / 2).toFloat(),
                width /2f, (height - paddingBottom - mDotSize / 2).toFloat(),
                mStartColor, mEndColor, Shader.TileMode.CLAMP)
        mPaintPath.shader = mGradient
    }

    // Bar between the two dots, overlapping each by 2px
    private fun calculatePath() {
        // A 30px-wide, 100px-tall view with a 12px bar, 30px dots and no padding gives a rectangle
        // from (9, 28) to (21, 72).
        val startX = ((width - mPathWidth) / 2).toFloat()
        val startY = paddingTop + mDotSize - 2f
        val endX = startX + mPathWidth
        val endY = this.height - paddingBottom - mDotSize + 2f
        mPathRect.set(startX, startY, endX, endY)
    }

    companion object {
        val DEFAULT_START_COLOR = Color.parseColor("#5CB347")
        val DEFAULT_END_COLOR = Color.parseColor("#0074BA")
        /**
         * Defaults are converted from dp to pixels once, when the companion is initialised.
         */
        val DEFAULT_DOT_SIZE = DimensionUtils.dpToPx(10f).toInt()
        val DEFAULT_PATH_WIDTH = DimensionUtils.dpToPx(4f).toInt()
    }
}
