/*
 * Draws a circular icon button with a text label centred below it, in one of three looks: an
 * outlined circle (Normal), a bounce then a spinning half-arc (Activating), or a filled circle
 * (Activated). XML attributes set sizes, colours and per-state drawables, and initView builds the
 * paints from them. onMeasure sizes the view from the icon square plus the text, layout positions
 * the drawables and arc rectangle, and onDraw picks the icon and text painting by enabled flag and
 * state. setState drives two animators: entering Activating starts a short scale animator whose
 * end listener starts an endlessly repeating rotation, and leaving Activating ends both.
 */
package com.elteto.common.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.elteto.R
import com.elteto.common.extension.measureDimension
import com.elteto.common.utils.DimensionUtils

class FunctionHomeButton : View {

    companion object {
        /**
         * Defaults are pixel values converted from dp when the companion is first loaded.
         */
        val DEFAULT_TEXT_SIZE = DimensionUtils.dpToPx(10F)
        val DEFAULT_ICON_SIZE = DimensionUtils.dpToPx(56F)
        val DEFAULT_TEXT_COLOR = Color.parseColor("#393A36")
        val DEFAULT_COLOR_NORMAL = Color.parseColor("#393A36")
        val DEFAULT_COLOR_ACTIVATING = Color.parseColor("#5CB347")
        val DEFAULT_COLOR_ACTIVATED = Color.parseColor("#5CB347")
        val DEFAULT_BORDER_WIDTH = DimensionUtils.dpToPx(1.0F)

        /**
         * Alpha applied to the border paint, text paint and normal icon; 127 is about half of the
         * fully opaque 255.
         */
        const val ALPHA_ENABLED = 255
        const val ALPHA_DISABLED = 127

        val DEFAULT_TEXT_PADDING = DimensionUtils.dpToPx(8F)

        /**
         * The scale animator runs 1 → 0.975 → 1.05 → 1, a small dip and overshoot before settling.
         */
        const val SCALE_DOWN_FACTOR = 0.975F
        const val SCALE_UP_FACTOR = 1.05F
    }

    private var mText: String = ""
    private var mTextColor = DEFAULT_TEXT_COLOR
    private var mTextSize = DEFAULT_TEXT_SIZE
    private var mTextPadding = DEFAULT_TEXT_PADDING
    private var mIconSize = DEFAULT_ICON_SIZE

    private var mBorderWidth = DEFAULT_BORDER_WIDTH

    private var mBorderColorNormal = DEFAULT_COLOR_NORMAL
    private var mBorderColorActivating = DEFAULT_COLOR_ACTIVATING
    private var mBorderColorActivated = DEFAULT_COLOR_ACTIVATED

    private var mIconNormal: Drawable? = null
    private var mIconActivating: Drawable? = null
    private var mIconActivated: Drawable? = null

    /**
     * Cached by calculateTextSize and read by onMeasure and both text draws, so they must be
     * recomputed whenever the text or text size changes.
     */
    private var mTextWidth: Float = 0f
    private var mTextHeight: Float = 0f

    /**
     * Created in initView, which every constructor calls, so they exist before any measure or
     * draw.
     */
    private lateinit var mTextPaint: TextPaint
    private lateinit var mBorderPaint: Paint

    sealed class State {
        object Normal : State()
        object Activating : State()
        object Activated : State()
    }

    private var mState: State = State.Normal
    private var mRectActivating: RectF = RectF()
    /**
     * Start angle of the spinning arc; Canvas angles run clockwise from 3 o'clock, so -90 is 12
     * o'clock until the first animation frame replaces it.
     */
    private var mCurrentDegreeActivating: Float = -90F

    /**
     * One full turn every 720 ms at constant speed, repeating until ended or cancelled; each frame
     * stores the angle and redraws.
     */
    private val mLoadingAnimatorActivating = ValueAnimator.ofFloat(0F, 359F).apply {
        duration = 720L
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()

        addUpdateListener {
            mCurrentDegreeActivating = it.animatedValue as Float
            invalidate()
        }
    }

    /**
     * mIsScaling is true from the scale animator's start until its end or cancel, and
     * drawIconEnabled uses it to choose the scaled circle over the arc.
     */
    private var mScaleFactor: Float = 1F
    private var mIsScaling: Boolean = false
    /**
     * With four values the keyframes are evenly spaced, so over 300 ms the scale reaches 0.975 at
     * about 100 ms, 1.05 at about 200 ms and 1 at 300 ms.
     */
    private val mScaleAnimatorActivating = ValueAnimator.ofFloat(1F, SCALE_DOWN_FACTOR, SCALE_UP_FACTOR, 1F).apply {
        duration = 300L
        repeatCount = 0
        interpolator = LinearInterpolator()

        addUpdateListener {
            mScaleFactor = it.animatedValue as Float
            invalidate()
        }

        // the spinning arc starts once the press-like scale bounce has finished
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                // end() and cancel() also deliver onAnimationEnd, so the spinner starts only if
                // the state is still Activating at that moment.
                if (mState == State.Activating) mLoadingAnimatorActivating.start()
                mIsScaling = false
            }

            override fun onAnimationCancel(animation: Animator?) {
                mIsScaling = false
            }

            override fun onAnimationStart(animation: Animator?) {
                mIsScaling = true
            }

            override fun onAnimationRepeat(animation: Animator?) {}
        })
    }

    /**
     * Created from code, so every setting keeps its companion default.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        getAttributes(attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        getAttributes(attrs)
        initView()
    }

    /**
     * Any attribute that is missing keeps the current default; text, size and padding are
     * truncated to whole pixels, while stroke width keeps its fraction. Icons that are absent stay
     * null and are simply not drawn. Must run before initView, because the paints copy these
     * values.
     */
    private fun getAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FunctionHomeButton)

        mText = typedArray.getString(R.styleable.FunctionHomeButton_android_text) ?: mText

        mTextColor = typedArray.getColor(R.styleable.FunctionHomeButton_android_textColor, mTextColor)
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.FunctionHomeButton_android_textSize, mTextSize.toInt()).toFloat()
        mTextPadding = typedArray.getDimensionPixelSize(R.styleable.FunctionHomeButton_android_drawablePadding, mTextPadding.toInt()).toFloat()

        mIconSize = typedArray.getDimensionPixelSize(R.styleable.FunctionHomeButton_size, mIconSize.toInt()).toFloat()
        mIconNormal = typedArray.getDrawable(R.styleable.FunctionHomeButton_normalIcon)
        mIconActivating = typedArray.getDrawable(R.styleable.FunctionHomeButton_activatingIcon)
        mIconActivated = typedArray.getDrawable(R.styleable.FunctionHomeButton_activatedIcon)

        mBorderColorNormal = typedArray.getColor(R.styleable.FunctionHomeButton_normalStrokeColor, mBorderColorNormal)
        mBorderColorActivating = typedArray.getColor(R.styleable.FunctionHomeButton_activatingStrokeColor, mBorderColorActivating)
        // The activated fill colour is stored in the same border-colour family, since Activated
        // draws a filled circle with the border paint.
        mBorderColorActivated = typedArray.getColor(R.styleable.FunctionHomeButton_activatedFillColor, mBorderColorActivated)
        mBorderWidth = typedArray.getDimension(R.styleable.FunctionHomeButton_strokeWidth, mBorderWidth)

        typedArray.recycle()
    }

    private fun initView() {
        mTextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            color = mTextColor
            textSize = mTextSize
        }

        mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = mBorderWidth
        }

        // Needs mTextPaint to exist, so it runs after the paints are built.
        calculateTextSize()
    }

    /**
     * Preferred size: the wider of text and icon, plus horizontal padding, by icon + gap + text
     * height, plus vertical padding. E.g. icon 112 px, text 80×14 px, gap 16 px and no padding
     * give 112×142, then reconciled with the specs by measureDimension.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (Math.max(mTextWidth, mIconSize) + paddingLeft + paddingRight).toInt()
        val height = (mIconSize + mTextPadding + mTextHeight + paddingTop + paddingBottom).toInt()

        setMeasuredDimension(
                measureDimension(width, widthMeasureSpec),
                measureDimension(height, heightMeasureSpec))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the spinner after reattachment; if the bounce is still running, its end listener
        // starts the spinner instead.
        if (mState == State.Activating && !mScaleAnimatorActivating.isRunning) mLoadingAnimatorActivating.start()
    }

    override fun onDetachedFromWindow() {
        // The scale animator is cancelled first because its end callback may start the spinner,
        // which the next line then cancels.
        mScaleAnimatorActivating.cancel()
        mLoadingAnimatorActivating.cancel()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Drawable and arc positions depend on the view width, so they are recomputed only when
        // the bounds change.
        if (changed) calculateDrawableBounds()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isEnabled) {
            drawIconEnabled(canvas)
            drawTextEnabled(canvas)
        } else {
            drawIconDisabled(canvas)
            drawTextDisabled(canvas)
        }
    }

    /**
     * The border paint is shared and mutated on every draw, so each branch sets colour, style and
     * alpha itself. The circle radius is (iconSize - borderWidth) / 2, so the stroke stays inside
     * the icon square.
     */
    private fun drawIconEnabled(canvas: Canvas) {
        when (mState) {
            State.Normal -> {
                mBorderPaint.color = mBorderColorNormal
                mBorderPaint.style = Paint.Style.STROKE
                mBorderPaint.alpha = ALPHA_ENABLED

                canvas.drawCircle(
                        width / 2F,
                        paddingTop + mIconSize / 2,
                        (mIconSize - mBorderWidth) / 2F,
                        mBorderPaint
                )

                // Drawable alpha persists, and the disabled path sets it to half, so it is
                // restored here.
                mIconNormal?.alpha = ALPHA_ENABLED
                mIconNormal?.draw(canvas)
            }
            State.Activating -> {
                mBorderPaint.color = mBorderColorActivating
                mBorderPaint.style = Paint.Style.STROKE
                mBorderPaint.alpha = ALPHA_ENABLED

                if (mIsScaling) {
                    // Saved and restored so the scale and translate do not carry over into the
                    // text drawing.
                    canvas.save()
                    canvas.scale(mScaleFactor, mScaleFactor)

                    // e.g. a 112 px icon at scale 0.975 gives a shift of 1.4 px, applied in the
                    // scaled coordinates.
                    val shift = (mIconSize - mScaleFactor * mIconSize) / 2F
                    canvas.translate(shift, shift)

                    canvas.drawCircle(
                            width / 2F,
                            paddingTop + mIconSize / 2,
                            (mIconSize - mBorderWidth) / 2F,
                            mBorderPaint
                    )

                    mIconActivating?.draw(canvas)
                    canvas.restore()
                } else {
                    // A 180° stroked half-circle that starts at the animated angle, with no lines
                    // to the centre.
                    canvas.drawArc(mRectActivating, mCurrentDegreeActivating, 180F, false, mBorderPaint)

                    mIconActivating?.draw(canvas)
                }
            }
            State.Activated -> {
                mBorderPaint.color = mBorderColorActivated
                // FILL turns the border paint into a solid disc, and the activated icon is drawn
                // on top of it.
                mBorderPaint.style = Paint.Style.FILL
                mBorderPaint.alpha = ALPHA_ENABLED

                canvas.drawCircle(
                        width / 2F,
                        paddingTop + mIconSize / 2,
                        (mIconSize - mBorderWidth) / 2F,
                        mBorderPaint
                )

                mIconActivated?.draw(canvas)
            }
        }
    }

    /**
     * x centres the measured width. y puts the baseline so the glyphs centre on the label band:
     * for example, ascent -16 and descent 4 subtract -6, which puts the baseline 6 px below the
     * band's middle.
     */
    private fun drawTextEnabled(canvas: Canvas) {
        canvas.drawText(
                mText,
                (width - mTextWidth) / 2F,
                paddingTop + mIconSize + mTextPadding + mTextHeight / 2F - (mTextPaint.descent() + mTextPaint.ascent()) / 2F,
                mTextPaint.apply { alpha = ALPHA_ENABLED }
        )
    }

    /**
     * When disabled, Activating looks like Normal at half alpha, with no arc and no scaling.
     */
    private fun drawIconDisabled(canvas: Canvas) {
        when (mState) {
            State.Normal, State.Activating -> {
                mBorderPaint.color = mBorderColorNormal
                mBorderPaint.style = Paint.Style.STROKE
                mBorderPaint.alpha = ALPHA_DISABLED

                canvas.drawCircle(
                        width / 2F,
                        paddingTop + mIconSize / 2,
                        (mIconSize - mBorderWidth) / 2F,
                        mBorderPaint
                )

                mIconNormal?.alpha = ALPHA_DISABLED
                mIconNormal?.draw(canvas)
            }
            State.Activated -> {
                mBorderPaint.color = mBorderColorActivated
                mBorderPaint.style = Paint.Style.FILL
                mBorderPaint.alpha = ALPHA_DISABLED

                canvas.drawCircle(
                        width / 2F,
                        paddingTop + mIconSize / 2,
                        (mIconSize - mBorderWidth) / 2F,
                        mBorderPaint
                )

                mIconActivated?.draw(canvas)
            }
        }
    }

    private fun drawTextDisabled(canvas: Canvas) {
        canvas.drawText(
                mText,
                (width - mTextWidth) / 2F,
                paddingTop + mIconSize + mTextPadding + mTextHeight / 2F - (mTextPaint.descent() + mTextPaint.ascent()) / 2F,
                mTextPaint.apply { alpha = ALPHA_DISABLED }
        )
    }

    /**
     * Only the bounce is started here; its end listener starts the spinner.
     */
    private fun startActivatingAnimation() {
        mScaleAnimatorActivating.start()
    }

    private fun stopActivatingAnimation() {
        // end() jumps to the final value and fires onAnimationEnd; setState has already changed
        // mState by then, so the scale animator's listener does not restart the spinner.
        if (mLoadingAnimatorActivating.isStarted && mLoadingAnimatorActivating.isRunning) {
            mLoadingAnimatorActivating.end()
        }

        if (mScaleAnimatorActivating.isStarted && mScaleAnimatorActivating.isRunning) {
            mScaleAnimatorActivating.end()
        }
    }

    /**
     * Width is the advance from measureText, while height is the tight glyph box from
     * getTextBounds; empty text yields 0 for both.
     */
    private fun calculateTextSize() {
        mTextWidth = mTextPaint.measureText(mText)
        val rect = Rect()
        mTextPaint.getTextBounds(mText, 0, mText.length, rect)
        mTextHeight = rect.height().toFloat()
    }

    /**
     * Each icon keeps its intrinsic size and is centred horizontally in the view and vertically in
     * the icon square, using integer division. E.g. width 112, icon 112, paddingTop 0 and a 48 px
     * drawable give bounds (32, 32, 80, 80).
     */
    private fun calculateDrawableBounds() {
        mIconNormal?.run {
            val left = (width - intrinsicWidth) / 2
            val right = intrinsicWidth + left
            val top = paddingTop + (mIconSize.toInt() - intrinsicHeight) / 2
            val bottom = intrinsicHeight + top
            setBounds(left, top, right, bottom)
        }

        mIconActivating?.run {
            val left = (width - intrinsicWidth) / 2
            val right = intrinsicWidth + left
            val top = paddingTop + (mIconSize.toInt() - intrinsicHeight) / 2
            val bottom = intrinsicHeight + top
            setBounds(left, top, right, bottom)
        }

        // The arc rectangle is inset by half the stroke so the arc lines up with the circle. E.g.
        // width 112, icon 112 and border 2 give (1, 1, 111, 111).
        val left = (width - mIconSize) / 2 + mBorderWidth / 2F
        val top = paddingTop + mBorderWidth / 2F
        val right = left + mIconSize - mBorderWidth
        val bottom = top + mIconSize - mBorderWidth
        mRectActivating = mRectActivating.apply { set(left, top, right, bottom) }

        mIconActivated?.run {
            val left = (width - intrinsicWidth) / 2
            val right = intrinsicWidth + left
            val top = paddingTop + (mIconSize.toInt() - intrinsicHeight) / 2
            val bottom = intrinsicHeight + top
            setBounds(left, top, right, bottom)
        }
    }

    fun setText(text: String) {
        mText = text
        calculateTextSize()
        // The text size can change the measured size, so a new layout is requested.
        requestLayout()
    }

    fun setText(@StringRes text: Int) {
        mText = context.getString(text)
        calculateTextSize()
        requestLayout()
    }

    fun setTextColor(color: Int) {
        mTextColor = color
        mTextPaint.color = mTextColor
        // Colour does not affect size, so a redraw is enough.
        invalidate()
    }

    fun setTextSize(textSize: Float) {
        // This argument is in dp and converted here, unlike the XML textSize, which arrives
        // already in pixels.
        mTextSize = DimensionUtils.dpToPx(textSize)
        mTextPaint.textSize = mTextSize
        calculateTextSize()
        requestLayout()
    }

    fun getState(): State =
            mState

    fun setState(state: State) {
        // Ignoring a repeat of the same state keeps a second Activating from restarting the
        // bounce.
        if (mState == state) return

        mState = state

        // Entering Activating relies on the scale animator's frames to redraw; the other states
        // redraw at once.
        if (mState == State.Activating) {
            startActivatingAnimation()
        } else {
            invalidate()
            stopActivatingAnimation()
        }
    }

    fun setActivatingResource(@DrawableRes icon: Int) {
        // Bounds are recomputed right away so the new drawable is placed without waiting for a
        // layout change; before the first layout the width is 0, and onLayout corrects it.
        mIconActivating = ContextCompat.getDrawable(context, icon)
        calculateDrawableBounds()
        invalidate()
    }

    fun setActivatedResource(@DrawableRes icon: Int) {
        mIconActivated = ContextCompat.getDrawable(context, icon)
        calculateDrawableBounds()
        invalidate()
    }
}
