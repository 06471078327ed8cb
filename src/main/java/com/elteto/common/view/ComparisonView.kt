/*
 * Holds the text and bar styling for a comparison view: values come from XML attributes and
 * otherwise from the companion defaults. The constructors that receive attributes read them before
 * initialise, so the text paint picks up the XML colour and size; the one-argument constructor
 * keeps the defaults. onMeasure sizes the view from its padding and suggested minimum width
 * through the measureDimension extension.
 */
package com.elteto.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.elteto.R
import com.elteto.common.extension.measureDimension
import com.elteto.common.utils.DimensionUtils

class ComparisonView : View {

    constructor(context: Context) : super(context) {
        initialise()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        getAttributes(attrs)
        initialise()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        getAttributes(attrs)
        initialise()
    }

    private var mText = ""
    private var mTextSize = DEFAULT_TEXT_SIZE
    private var mTextPadding = DEFAULT_TEXT_PADDING
    private var mTextColor = DEFAULT_TEXT_COLOR

    private var mLeftBarColor = DEFAULT_LEFT_BAR_COLOR
    private var mRightBarColor = DEFAULT_RIGHT_BAR_COLOR
    private var mBarWidth = DEFAULT_BAR_WIDTH
    private var mBarRadius = DEFAULT_BAR_RADIUS

    private lateinit var mTextPaint: TextPaint
    private lateinit var mBarPaint: Paint

    /**
     * The integers are positions in the R.styleable.ComparisonView array, and each read falls back
     * to the field's current value, which is still its default here.
     */
    private fun getAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ComparisonView)
        // getString gives null when the attribute is absent, so the empty text is kept.
        mText = a.getString(4) ?: mText
        mTextSize = a.getDimensionPixelSize(7, mTextSize)
        mTextPadding = a.getDimensionPixelSize(6, mTextPadding)
        mTextColor = a.getColor(5, mTextColor)
        mLeftBarColor = a.getColor(2, mLeftBarColor)
        mRightBarColor = a.getColor(3, mRightBarColor)
        mBarWidth = a.getDimensionPixelSize(1, mBarWidth)
        mBarRadius = a.getDimensionPixelSize(0, mBarRadius)
        // The TypedArray goes back to a shared pool and must not be read after this.
        a.recycle()
    }

    /**
     * Must run after getAttributes because it copies the text colour and size into the paint; the
     * bar paint gets only its fill style here.
     */
    private fun initialise() {
        mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint.color = mTextColor
        mTextPaint.textSize = mTextSize.toFloat()

        mBarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mBarPaint.style = Paint.Style.FILL
    }


    /**
     * No content size is added, so the requested height is just the vertical padding, and the
     * width is suggestedMinimumWidth plus the horizontal padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            measureDimension(suggestedMinimumWidth + paddingLeft + paddingRight, widthMeasureSpec),
            measureDimension(paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    /**
     * Each value is computed once, when the companion is first used, and toInt drops any
     * fractional pixel.
     */
    companion object {
        val DEFAULT_TEXT_COLOR = Color.parseColor("#303030")
        val DEFAULT_TEXT_SIZE = DimensionUtils.dpToPx(15f).toInt()
        val DEFAULT_TEXT_PADDING = DimensionUtils.dpToPx(4f).toInt()
        val DEFAULT_LEFT_BAR_COLOR = Color.parseColor("#9B9B9B")
        val DEFAULT_RIGHT_BAR_COLOR = Color.parseColor("#4A4A4A")
        val DEFAULT_BAR_WIDTH = DimensionUtils.dpToPx(12f).toInt()
        val DEFAULT_BAR_RADIUS = DimensionUtils.dpToPx(100f).toInt()
    }
}
