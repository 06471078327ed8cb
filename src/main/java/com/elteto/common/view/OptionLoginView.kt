/*
 * A two-way switch between email and phone-number login, built from an inflated layout with two
 * text views. Each constructor reads the starting choice from XML, defaulting to email, inflates
 * the layout into this view, paints the selected side and wires both text views to changeOption.
 * changeOption stores the new choice, repaints through updateView and, unless asked not to,
 * notifies onOptionChangedListener with the new value.
 */
package com.elteto.common.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.elteto.R

class OptionLoginView : LinearLayout {

    constructor(context: Context) : super(context) {
        initAttributes(null, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs, defStyleAttr)
    }

    interface OptionLoginListener {
        fun changeOptionLogin(isEmailOption: Boolean)
    }

    /**
     * Assigning this directly does not repaint or notify; use changeOption for that.
     */
    var isLoginWithEmail: Boolean = true
    var onOptionChangedListener: OptionLoginListener? = null

    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int?) {
        // Only the three-argument constructor passes a defStyleAttr; the others pass null and use
        // the overload without a default style.
        val a: TypedArray?
        if (defStyleAttr != null) {
            a = context.obtainStyledAttributes(attrs, R.styleable.OptionLoginView, defStyleAttr, 0)
        } else {
            a = context.obtainStyledAttributes(attrs, R.styleable.OptionLoginView)
        }
        // Position 0 is the only attribute read, and true is used when it is absent.
        isLoginWithEmail = a?.getBoolean(0, true) ?: true
        a?.recycle()

        // Attaching to this makes the text views findable below, so updateView and the click
        // wiring must come after inflation.
        LayoutInflater.from(context).inflate(R.layout.view_login_option, this, true)
        updateView()
        findViewById<TextView>(R.id.tvEmail).setOnClickListener {
            changeOption(true)
        }
        findViewById<TextView>(R.id.tvPhoneNumber).setOnClickListener {
            changeOption(false)
        }
    }

    /**
     * Choosing the option already selected does nothing, so tapping the active side fires no
     * callback; for example, changeOption(false, false) switches to phone number without notifying
     * the listener.
     */
    fun changeOption(isNewOption: Boolean, isTriggerListener: Boolean = true) {
        if (isNewOption != isLoginWithEmail) {
            isLoginWithEmail = isNewOption
            updateView()
            if (isTriggerListener) {
                onOptionChangedListener?.changeOptionLogin(isLoginWithEmail)
            }
        }
    }

    /**
     * The selected side gets its selected drawable and white text, and the other side gets its
     * unselected drawable and colorPrimary text.
     */
    private fun updateView() {
        if (isLoginWithEmail) {
            findViewById<TextView>(R.id.tvEmail)
                .apply {
                    setBackgroundResource(R.drawable.bg_login_option_left_selected)
                    setTextColor(Color.WHITE)
                }
            findViewById<TextView>(R.id.tvPhoneNumber)
                .apply {
                    setBackgroundResource(R.drawable.bg_login_option_right_unselected)
                    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
        } else {
            findViewById<TextView>(R.id.tvEmail)
                ?.apply {
                    setBackgroundResource(R.drawable.bg_login_option_left_unselected)
                    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
            findViewById<TextView>(R.id.tvPhoneNumber)
                .apply {
                    setBackgroundResource(R.drawable.bg_login_option_right_selected)
                    setTextColor(Color.WHITE)
                }
        }
    }
}
