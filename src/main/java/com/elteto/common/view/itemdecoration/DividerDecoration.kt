/*
 * Draws a Drawable divider after each visible RecyclerView child and reserves room for it.
 * getItemOffsets adds the divider's intrinsic height below an item in vertical mode, or its
 * intrinsic width to the right in horizontal mode, and onDraw paints the divider into that gap.
 * setDrawable must be called before the list lays out, because both paths dereference the divider
 * with !!. The drawable's padding insets the divider along the cross axis, and
 * setDrawAtLastItem(false) skips painting after the adapter's final item.
 */
package com.elteto.common.view.itemdecoration

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import kotlin.math.roundToInt

/**
 * Any orientation value other than VERTICAL is laid out and drawn as horizontal.
 */
class DividerDecoration(orientation: Int) : RecyclerView.ItemDecoration() {

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    private var mDivider: Drawable? = null
    private var mOrientation = VERTICAL
    private var mIsDrawAtLastItem = true

    init {
        mOrientation = orientation
    }

    /**
     * Null is rejected, so the !! dereferences used while drawing and measuring can only fail if
     * this is never called.
     */
    fun setDrawable(drawable: Drawable?) {
        if (drawable == null)
            throw IllegalArgumentException("Drawable cannot be null.")
        mDivider = drawable
    }

    fun setDrawAtLastItem(isDrawAtLastItem: Boolean) {
        mIsDrawAtLastItem = isDrawAtLastItem
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager there is no layout to decorate yet.
        if (parent.layoutManager == null) return
        if (parent.childCount > 0) {
            if (mOrientation == VERTICAL)
                drawVertical(c, parent)
            else
                drawHorizontal(c, parent)
        }
    }

    @SuppressLint("NewApi")
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val box = Rect()
        // Saving here lets restore() undo the padding clip, so later drawing on the canvas is not
        // affected.
        canvas.save()
        val childRect = Rect()
        mDivider!!.getPadding(childRect)
        val leftMargin = childRect.left
        val rightMargin = childRect.right
        val left: Int
        val right: Int
        // With clipToPadding the divider spans only the padded content width, and the clip keeps
        // dividers of partly scrolled children out of the padding; otherwise it spans the full
        // width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }
        // Drawable padding insets the divider: with a 1080-wide parent, 16 padding on each side
        // and 16/16 drawable padding, the divider runs from 32 to 1048.
        val dleft = left + leftMargin
        val dright = right - rightMargin
        // Skipping the last one leaves the child holding the adapter's last item undivided.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isSkipped(parent, child)) continue
            parent.getDecoratedBoundsWithMargins(child, box)
            // The divider sits at the bottom of the child's decorated bounds, which include the
            // gap from getItemOffsets, and it follows translationY so it moves with animating
            // items; a 2px divider under a box ending at 300 covers 298 to 300.
            val bottom = box.bottom + ViewCompat.getTranslationY(child).roundToInt()
            val top = bottom - mDivider!!.intrinsicHeight
            mDivider!!.setBounds(dleft, top, dright, bottom)
            mDivider!!.draw(canvas)
        }
        canvas.restore()
    }

    @SuppressLint("NewApi")
    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        val box = Rect()
        canvas.save()
        val childRect = Rect()
        mDivider!!.getPadding(childRect)
        val topMargin = childRect.top
        val bottomMargin = childRect.bottom
        val top: Int
        val bottom: Int
        // This mirrors drawVertical with the axes swapped, using the drawable's top and bottom
        // padding.
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, top,
                    parent.width - parent.paddingRight, bottom)
        } else {
            top = 0
            bottom = parent.height
        }
        val dtop = top + topMargin
        val dbootom = bottom - bottomMargin
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isSkipped(parent, child)) continue
            parent.layoutManager?.getDecoratedBoundsWithMargins(child, box)
            // The right edge matches the child's decorated right edge plus translationX, so the
            // divider fills the width that getItemOffsets reserved.
            val right = box.right + Math.round(ViewCompat.getTranslationX(child))
            val left = right - mDivider!!.intrinsicWidth
            mDivider!!.setBounds(left, dtop, right, dbootom)
            mDivider!!.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * A child is skipped only when last-item drawing is off and it shows the adapter's final
     * position; with no adapter the target becomes -1.
     */
    private fun isSkipped(parent: RecyclerView, child: View) = !mIsDrawAtLastItem &&
            parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount ?: 0) - 1

    /**
     * Every item, including the last one, gets room for one divider whatever setDrawAtLastItem
     * says.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (mOrientation == VERTICAL)
            outRect.set(0, 0, 0, mDivider!!.intrinsicHeight)
        else
            outRect.set(0, 0, mDivider!!.intrinsicWidth, 0)
    }
}
