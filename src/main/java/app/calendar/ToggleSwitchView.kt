package app.calendar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.util.dp2px

/** Told when a [ToggleSwitchView] changes its checked state by a tap. */
interface CheckedChangeListener {
    fun onCheckedChange(checked: Boolean, button: ToggleSwitchView)
}

/** May stop a tap from toggling a [ToggleSwitchView]: returning true keeps the current state. */
fun interface ToggleInterceptListener {
    fun onInterceptToggle(view: ToggleSwitchView, toChecked: Boolean): Boolean
}

/**
 * An on/off switch drawn as a rounded track with a round thumb: a tap toggles it (unless the intercept
 * listener refuses) and the thumb slides to the other end. Sizes are in pixels; set them, then call
 * [applyAttributes].
 */
class ToggleSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var thumbRadius: Float = 10f.dp2px()
    var thumbSize: Float = 20f.dp2px()
    var trackWidth: Float = 40f.dp2px()
    var trackHeight: Float = 24f.dp2px()
    var trackOnBgColor: Int = Color.parseColor("#34c759")
    var trackOffBgColor: Int = Color.parseColor("#e9e9eb")
    var thumbColor: Int = Color.WHITE

    var checkedListener: CheckedChangeListener? = null
    private var interceptListener: ToggleInterceptListener? = null

    var isChecked: Boolean = false
        private set

    /** 0 = thumb at the start (off), 1 = at the end (on). */
    private var fraction = 0f
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        setOnClickListener { toggleByUser() }
    }

    /** Applies the sizes: the view takes the track's size. */
    fun applyAttributes() {
        minimumWidth = trackWidth.toInt()
        minimumHeight = trackHeight.toInt()
        requestLayout()
        invalidate()
    }

    fun setToggleInterceptListener(interceptListener: ToggleInterceptListener?) {
        this.interceptListener = interceptListener
    }

    /** Sets the state without telling the listener; [withAnim] slides the thumb. */
    /** How far the thumb has moved toward "on", 0..1 (the compiled animator of AnimatorUpdateHandler kind 1 sets it). */
    var animationFraction: Float
        get() = fraction
        set(value) {
            fraction = value
        }

    /** Puts the thumb at [offset] (0 off .. 1 on) of its way. */
    fun setThumbOffsetParent(offset: Float) {
        fraction = offset
    }

    /** Sets how strongly the "on" track colour shows, 0..255. */
    fun setBgAlpha(alpha: Int) {
        fraction = alpha / 255f
    }

    fun setCheckedState(check: Boolean, withAnim: Boolean) {
        if (check == isChecked && animator == null) return
        isChecked = check
        val target = if (check) 1f else 0f
        animator?.cancel()
        animator = null
        if (withAnim && isAttachedToWindow) {
            animator = ValueAnimator.ofFloat(fraction, target).apply {
                duration = 200
                addUpdateListener {
                    fraction = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            fraction = target
            invalidate()
        }
    }

    private fun toggleByUser() {
        val toChecked = !isChecked
        if (interceptListener?.onInterceptToggle(this, toChecked) == true) return
        setCheckedState(toChecked, true)
        checkedListener?.onCheckedChange(toChecked, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(trackWidth.toInt(), widthMeasureSpec),
            resolveSize(trackHeight.toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val left = (width - trackWidth) / 2f
        val top = (height - trackHeight) / 2f
        rect.set(left, top, left + trackWidth, top + trackHeight)
        paint.color = blend(trackOffBgColor, trackOnBgColor, fraction)
        canvas.drawRoundRect(rect, trackHeight / 2f, trackHeight / 2f, paint)
        val inset = (trackHeight - thumbSize) / 2f
        val startX = left + inset + thumbRadius
        val endX = left + trackWidth - inset - thumbRadius
        paint.color = thumbColor
        canvas.drawCircle(startX + (endX - startX) * fraction, top + trackHeight / 2f, thumbRadius, paint)
    }

    private fun blend(from: Int, to: Int, t: Float): Int = Color.argb(
        (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t).toInt(),
        (Color.red(from) + (Color.red(to) - Color.red(from)) * t).toInt(),
        (Color.green(from) + (Color.green(to) - Color.green(from)) * t).toInt(),
        (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t).toInt(),
    )
}
