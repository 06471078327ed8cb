/*
 * Replaces the support toolbar's title area with a layout holding a title text view and a
 * drop-down icon, centred in the toolbar. Both constructors run init, which inflates that layout,
 * stores the two child views in lateinit fields and adds it to the toolbar. Every public method
 * then reads or changes one of those two views, so they rely on init having run during
 * construction.
 */
package com.elteto.common.view

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.elteto.R
import com.elteto.common.extension.gone
import com.elteto.common.extension.visible

class CommonToolbar : Toolbar {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    private lateinit var tvTitle: TextView
    private lateinit var imvDropDown: ImageView

    private fun init() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_common_toolbar, this, false)
        tvTitle = view.findViewById(com.aertrakconsumerapp.whitelabel.R.id.tvHeader)
        imvDropDown = view.findViewById(R.id.imvDropDown)
        // Inflating with this toolbar as parent but without attaching gives the view
        // Toolbar.LayoutParams, which the cast below relies on.
        addView(view)
        (view.layoutParams as Toolbar.LayoutParams).gravity = Gravity.CENTER
    }

    fun setTitleText(title: String?) {
        tvTitle.text = title
    }

    fun setTitleText(title: Int) {
        tvTitle.setText(title)
    }

    fun setColorTitleText(color: Int) {
        tvTitle.setTextColor(color)
    }

    /**
     * Passing the current typeface keeps the font family and applies only the style flag, for
     * example Typeface.BOLD.
     */
    fun setTextStyle(styleTypeface: Int) {
        tvTitle.setTypeface(tvTitle.typeface, styleTypeface)
    }

    fun getTitleText(): String {
        return tvTitle.text.toString()
    }

    /**
     * A null argument still installs a click listener, which then does nothing.
     */
    fun setOnClickTitleListener(onClickListener: (() -> Unit)? = null) {
        tvTitle.setOnClickListener {
            onClickListener?.invoke()
        }
    }

    fun showDropDown(isShow: Boolean) {
        if (isShow) {
            imvDropDown.visible()
        } else {
            imvDropDown.gone()
        }
    }

    fun setDropDownResource(@DrawableRes id: Int) {
        imvDropDown.setImageResource(id)
    }
}
