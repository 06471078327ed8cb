/*
 * Draws a centred horizontal row of filled dots, one for each page, and paints the dot at the
 * selected index in a different colour. Attributes from XML replace the defaults, and measuring
 * asks for enough room for every dot plus the view's padding. Drawing then centres the row inside
 * whatever size the layout grants. Once setupWithViewPager is called, the pager's page changes
 * update the selected index that drawing reads and trigger a redraw.
 */
package com.elteto.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View

import com.elteto.R
import com.elteto.common.extension.measureDimension
import com.elteto.common.utils.DimensionUtils

class ViewPagerIndicator : View {

    companion object {

        const val DEFAULT_COUNT = 4
        val DEFAULT_UNSELECTED_COLOR = Color.parseColor("#B2B2B2")
        val DEFAULT_SELECTED_COLOR = Color.parseColor("#0074BA")
        val DEFAULT_RADIUS = DimensionUtils.dpToPx(10f)
        val DEFAULT_PADDING = DimensionUtils.dpToPx(20f)

    }

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mSelectedIndex: Int = 0
    private var mCount: Int = DEFAULT_COUNT
    private var mUnselectedColor: Int = DEFAULT_UNSELECTED_COLOR
    private var mSelectedColor: Int = DEFAULT_SELECTED_COLOR
    private var mRadius: Float = DEFAULT_RADIUS
    private var mPadding: Float = DEFAULT_PADDING

    constructor(context: Context): super(context) {
        initialise()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        getAttributes(attrs)
        initialise()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):
            super(context, attrs, defStyleAttr) {
        getAttributes(attrs)
        initialise()
    }

    private fun initialise() {
        mPaint.style = Paint.Style.FILL
    }

    private fun getAttributes(attrs: AttributeSet?) {
        // Each getter falls back to the field's current value, so any attribute left out keeps its
        // default; recycle hands the TypedArray back after all reads.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator)
        mCount = array.getInt(R.styleable.ViewPagerIndicator_pi_count, mCount)
        mSelectedColor =
                array.getColor(R.styleable.ViewPagerIndicator_pi_selected_color, mSelectedColor)
        mUnselectedColor =
                array.getColor(R.styleable.ViewPagerIndicator_pi_unselected_color,
                        mUnselectedColor)
        mRadius = array.getDimension(R.styleable.ViewPagerIndicator_pi_radius, mRadius)
        mPadding = array.getDimension(R.styleable.ViewPagerIndicator_pi_padding, mPadding)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The requested minimum is the dot row plus this view's own padding, truncated to whole
        // pixels.
        val minW = paddingLeft + paddingRight + minWidth()
        val measuredWidth = measureDimension(minW.toInt(), widthMeasureSpec)
        val minH = paddingTop + paddingBottom + minHeight()
        val measuredHeight = measureDimension(minH.toInt(), heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onDraw(canvas: Canvas?) {
        // determine where to draw
        val startX = (width - minWidth()) / 2f
        // Half the leftover space on each side centres the row, so it stays centred even when the
        // granted size is larger than the minimum.
        val startY = (height - minHeight()) / 2f
        for (count in 0 until mCount) {
            // Left edge of dot number count, one diameter plus one gap per earlier dot: with
            // radius 10 and padding 20, dot 2 starts at startX + 80, and its centre is at startX +
            // 90.
            val x = startX + (2 * mRadius * count) + (mPadding * count)
            val y = startY
            // set the colour
            if (count == mSelectedIndex) {
                mPaint.color = mSelectedColor
            } else {
                mPaint.color = mUnselectedColor
            }
            // draw it
            canvas?.drawCircle(x + mRadius, y + mRadius, mRadius, mPaint)
        }
    }

    private fun minWidth(): Float {
        // Holds count diameters and count minus one gaps: with 4 dots, radius 10 and padding 20,
        // 80 + 60 = 140.
        return (mCount * mRadius * 2) + ((mCount - 1) * mPadding)
    }

    private fun minHeight(): Float {
        return mRadius * 2
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // A position outside 0 until mCount matches no dot, so every dot is drawn
                // unselected.
                mSelectedIndex = position
                invalidate()
            }

        })
    }

}
