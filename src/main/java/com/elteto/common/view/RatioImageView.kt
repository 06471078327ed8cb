/*
 * Sizes an image view from the screen width and an optional aspect ratio rather than from its
 * drawable. The suggested width is a fraction of the screen width plus horizontal padding. When a
 * ratio is set, the suggested height is the measured width divided by that ratio plus vertical
 * padding. Both values then pass through measureDimension with the parent's specs.
 */
package com.elteto.common.view

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet

import com.elteto.R
import com.elteto.common.extension.measureDimension
import com.elteto.common.utils.DimensionUtils

class RatioImageView: AppCompatImageView {
    /**
     * Width divided by height; stays 0 unless set in XML.
     */
    private var mRatio = 0f
    private var mWidthScreenRatio = .5f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        getAttributes(attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        getAttributes(attrs)
    }

    private fun getAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.RatioImageView).apply {
            mRatio = getFloat(R.styleable.RatioImageView_ratio, mRatio)
            mWidthScreenRatio = getFloat(R.styleable.RatioImageView_width_on_screen_ratio, mWidthScreenRatio)

            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a 1080px screen and the default 0.5 fraction, the suggested width is 540px plus
        // horizontal padding.
        val suggestedWidth = (DimensionUtils.getScreenWidth() * mWidthScreenRatio + paddingLeft + paddingRight).toInt()
        val width = measureDimension(suggestedWidth, widthMeasureSpec)

        // A ratio of 0 means no fixed aspect ratio
        val suggestedHeight = if(mRatio == .0f) {
            suggestedMinimumHeight + paddingTop + paddingBottom
        } else {
            (width/ mRatio + paddingTop + paddingBottom).toInt()
        }
        // A measured width of 540 and a ratio of 1.5 give a suggested height of 360 plus vertical
        // padding; the width here already includes horizontal padding.
        val height = measureDimension(suggestedHeight, heightMeasureSpec)

        setMeasuredDimension(width, height)
    }
}
