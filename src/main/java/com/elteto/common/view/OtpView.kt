/*
 * Renders a numeric one-time-code field: an edit text whose stock background and text are not
 * drawn, replaced by one underline per digit slot with the entered digits centred above them.
 * Style values come from XML attributes with companion defaults. initialise then copies them into
 * the two paints and measures the digit glyphs, so attributes must be read before paints are set
 * up, and paints before glyphs are measured. The underline path is rebuilt on each layout change
 * and on a length change. Typed text reaches the drawn value through onTextChanged, which also
 * notifies the optional listener.
 */
package com.elteto.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.support.v7.widget.AppCompatEditText
import android.text.InputType
import android.text.TextPaint
import android.util.AttributeSet

import com.elteto.R
import com.elteto.common.extension.measureDimension
import com.elteto.common.utils.DimensionUtils

import kotlin.math.max

import uk.co.chrisjenx.calligraphy.TypefaceUtils

class OtpView: AppCompatEditText {

    /**
     * Loaded from the otp_font asset path; null leaves the text paint on its default typeface.
     */
    private var otpFont: Typeface? = null
    private var paintOtp  = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var paintLine = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pathLine  = Path()

    private var otpLength = DEFAULT_PIN_LENGTH
    private var otpTextColor = DEFAULT_PIN_COLOR
    private var otpTextSize = DEFAULT_PIN_SIZE
    private var lineColor = DEFAULT_LINE_COLOR
    private var lineThick = DEFAULT_LINE_THICK
    private var distanceBetweenLine = DEFAULT_DISTANCE_LINE
    private var paddingLine = DEFAULT_PADDING_LINE

    /**
     * Filled by calculateMinHeight; heightOtp drives the measured height and widthOtp the
     * horizontal centring in drawOtp.
     */
    private var heightOtp = 0
    private var widthOtp = 0
    private var onOtpChangedListener: OtpListener? = null
    /**
     * Digits actually drawn, kept apart from the editable text, so setOtp can show a value the
     * text does not hold.
     */
    private var otp = ""

    /**
     * Without an attribute set, every style value stays at its companion default.
     */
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

    private fun getAttributes(attrs: AttributeSet?) {
        // Each read falls back to the field's current value, which is still the companion default
        // here; the array is recycled once all values are copied.
        context.obtainStyledAttributes(attrs, R.styleable.OtpView).apply {
            otpLength = getInt(R.styleable.OtpView_otp_length, otpLength)
            otpTextColor = getColor(R.styleable.OtpView_otp_textColor, otpTextColor)
            otpTextSize = getDimensionPixelSize(R.styleable.OtpView_otp_textSize, otpTextSize)
            lineColor = getColor(R.styleable.OtpView_otp_lineColor, lineColor)
            lineThick = getDimensionPixelSize(R.styleable.OtpView_otp_lineThick, lineThick)
            distanceBetweenLine = getDimensionPixelSize(R.styleable.OtpView_otp_distanceBetweenLine, distanceBetweenLine)
            paddingLine = getDimensionPixelSize(R.styleable.OtpView_otp_paddingLine, paddingLine)
            otpFont = getString(R.styleable.OtpView_otp_font)?.let { TypefaceUtils.load(context.assets, it) }

            recycle()
        }
    }

    /**
     * Must run after getAttributes: the paints copy the fields, and calculateMinHeight measures
     * with the finished paint, so its size and typeface must already be set.
     */
    private fun initialise() {
        paintOtp.apply {
            color = otpTextColor
            textSize = otpTextSize.toFloat()
            typeface = otpFont
        }

        paintLine.apply {
            color = lineColor
            style = Paint.Style.STROKE
            strokeWidth = lineThick.toFloat()
        }

        calculateMinHeight()
        // Clearing the background drops the stock edit text underline, leaving only the slot lines
        // drawn in onDraw.
        background = null
        maxEms = otpLength
        isCursorVisible = false
        isLongClickable = false
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    // Widest and tallest digit glyph, used to size and centre each slot
    private fun calculateMinHeight() {
        val rect = Rect()
        NUMBERS.forEachIndexed { index, _ ->
            paintOtp.getTextBounds(NUMBERS, index, index+1, rect)
            widthOtp = max(widthOtp.toFloat(), paintOtp.measureText(NUMBERS[index].toString())).toInt()
            heightOtp = max(heightOtp, rect.height())
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        val measureWidthNeat = measureDimension(measureWidth, widthMeasureSpec)

        // Height is the tallest digit plus vertical padding plus the gap between digits and lines;
        // width comes only from the suggested minimum and horizontal padding.
        val measureHeight = heightOtp + paddingTop + paddingBottom + paddingLine
        val measureHeightNeat = measureDimension(measureHeight, heightMeasureSpec)

        setMeasuredDimension(measureWidthNeat, measureHeightNeat)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The path depends on the view's width and height, so it is rebuilt only when the bounds
        // change.
        if (changed) {
            calculatePathLine()
        }
    }

    // One underline per digit slot along the bottom edge
    private fun calculatePathLine() {
        // Slots share the inner width equally after the gaps, using integer division: 300px wide,
        // no padding, 6 slots and 2px gaps give (300 - 10) / 6 = 48px, leaving 2px unused at the
        // right.
        val width = (this.getWidth() - paddingLeft - paddingRight - (otpLength - 1) *
                distanceBetweenLine) / otpLength
        pathLine.reset()
        for (i in 0 until otpLength) {
            val start = (paddingLeft + width * i + distanceBetweenLine * i).toFloat()
            // Raising the line by half its stroke keeps the whole stroke inside the bottom edge.
            pathLine.moveTo(start, (this.getHeight() - lineThick / 2).toFloat())
            pathLine.lineTo(start + width, (this.getHeight() - lineThick / 2).toFloat())
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Super is not called, so the edit text's own text is never drawn; lines go first so the
        // digits paint over them.
        drawLine(canvas)
        drawOtp(canvas)
    }

    private fun drawLine(canvas: Canvas) {
        canvas.drawPath(pathLine, paintLine)
    }

    private fun drawOtp(canvas: Canvas) {
        if (otp.isEmpty()) return

        val width = (this.getWidth() - paddingLeft - paddingRight - (otpLength - 1) *
                distanceBetweenLine) / otpLength

        otp.forEachIndexed { index, c ->
            val start = (paddingLeft + width * index + distanceBetweenLine * index + (width - widthOtp) / 2).toFloat()
            // The baseline sits paddingLine above the top of the line stroke.
            val top = (this.getHeight() - lineThick - paddingLine).toFloat()

            canvas.drawText(c.toString(), start, top, paintOtp)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // lengthBefore is the size of the replaced span, so a change that replaces or clears
        // exactly otpLength characters, such as setOtp clearing a full entry, leaves otp and the
        // listener untouched.
        if (lengthBefore == otpLength) return

        this.otp = text.toString()

        invalidate()
        onOtpChangedListener?.onTextChanged(otp)
    }

    /**
     * Resets the drawn digits and rebuilds the line path at the current width; the editable text
     * itself is not cleared.
     */
    fun setOtpLenghth(length: Int) {
        if (otpLength == length) return

        otpLength = length
        otp = ""
        maxEms = otpLength

        calculatePathLine()
        invalidate()
    }

    /**
     * Clearing the text first can reach onTextChanged and report an empty value to the listener;
     * the new otp is then set directly, with no listener call.
     */
    fun setOtp(otp: String) {
        if(otp.length > otpLength)
            throw  IllegalArgumentException("OTP can't exceed max letter")

        setText("")
        this.otp = otp

        invalidate()
    }

    fun getOtp() = otp

    interface OtpListener {
        fun onTextChanged(newText: String)
    }

    companion object {

        val DEFAULT_PIN_COLOR = Color.parseColor("#0074BA")
        val DEFAULT_LINE_COLOR =Color.parseColor("#0074BA")

        /**
         * Pixel defaults are converted from dp once, when the companion is initialised.
         */
        val DEFAULT_PIN_SIZE = DimensionUtils.dpToPx(18f).toInt()

        val DEFAULT_LINE_THICK = DimensionUtils.dpToPx(1f).toInt()
        val DEFAULT_DISTANCE_LINE = DimensionUtils.dpToPx(2f).toInt()
        val DEFAULT_PADDING_LINE = DimensionUtils.dpToPx(4f).toInt()

        const val NUMBERS = "0123456789"
        const val DEFAULT_PIN_LENGTH = 6
    }

}
