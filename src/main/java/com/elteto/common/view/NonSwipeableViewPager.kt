/*
 * A ViewPager whose touch swiping is off until setEnabledSwipe(true) is called. While it is off,
 * both touch hooks return false, so the pager neither intercepts nor consumes gestures. Page
 * changes made from code are not blocked by these overrides.
 */
package com.elteto.common.view

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class NonSwipeableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var isEnabledSwipe: Boolean = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (isEnabledSwipe) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isEnabledSwipe) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    fun setEnabledSwipe(isEnabledSwipe: Boolean) {
        this.isEnabledSwipe = isEnabledSwipe
    }
}
