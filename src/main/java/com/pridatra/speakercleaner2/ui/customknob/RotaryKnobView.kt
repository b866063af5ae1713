/*
 * A FrameLayout that shows one image and rotates it so that an integer value maps onto an arc from
 * -145 to +145 degrees around the top. XML attributes give the range, the starting value and an
 * optional drawable. On each down or move touch, the touch point's angle around the center is
 * clamped to the arc, the image is turned to it, and the value is recomputed from it. The listener
 * hears only changes in the rounded value. setValue only stores the value, so initialKnob must be
 * called afterwards to move the image.
 */
package com.pridatra.speakercleaner2.ui.customknob

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.pridatra.speakercleaner2.R
import kotlin.math.atan2
import kotlin.math.roundToInt

class RotaryKnobView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface RotaryKnobListener {
        fun onRotate(value: Int)
    }

    private val knobImageView: ImageView
    /**
     * A single listener; setListener replaces any earlier one, and while it is null, changes are
     * not reported.
     */
    private var listener: RotaryKnobListener? = null
    private var minValue = 0
    private var maxValue = 100
    private var value = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.rotary_knob_view, this, true)
        knobImageView = findViewById(R.id.knobImageView)
        val a = context.obtainStyledAttributes(attrs, R.styleable.RotaryKnobView)
        try {
            minValue = a.getInt(R.styleable.RotaryKnobView_minValue, 0)
            maxValue = a.getInt(R.styleable.RotaryKnobView_maxValue, 100)
            // The starting value defaults to minValue and is clamped into range. maxValue must not
            // be below minValue, because coerceIn throws IllegalArgumentException in that case.
            value = a.getInt(R.styleable.RotaryKnobView_initialValue, minValue).coerceIn(minValue, maxValue)
            a.getDrawable(R.styleable.RotaryKnobView_knobDrawable)?.let { knobImageView.setImageDrawable(it) }
        } finally {
            a.recycle()
        }
        initialKnob()
    }

    fun setListener(l: RotaryKnobListener) {
        listener = l
    }

    /**
     * The value is stored but neither the image nor the listener is updated here.
     */
    fun setValue(value: Int) {
        this.value = value.coerceIn(minValue, maxValue)
    }

    // Puts the knob image at the angle of the current value.
    fun initialKnob() {
        knobImageView.rotation = angleOf(value)
    }

    // 0 degrees points up; the arc runs clockwise from START_ANGLE over SWEEP_ANGLE, leaving the
    // gap at the bottom like the dots of KnobWithDotsView.
    private fun angleOf(v: Int): Float {
        // An empty range would divide by zero, so the knob stays at the start of the arc.
        if (maxValue == minValue) return START_ANGLE
        // For the range 0 to 100, a value of 50 gives -145 + 50 * 290 / 100 = 0, which points
        // straight up.
        return START_ANGLE + (v - minValue) * SWEEP_ANGLE / (maxValue - minValue)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Stops a scrolling parent from taking over the gesture while the knob is being
                // turned.
                parent?.requestDisallowInterceptTouchEvent(true)
                val dx = event.x - width / 2f
                val dy = event.y - height / 2f
                // The arguments are swapped and dy is negated because screen y grows downward, so
                // the angle is measured clockwise from up. A touch right of center gives atan2(dx,
                // 0) = 90. A touch below center gives about 180 or -180, which the clamp moves to
                // one end of the arc.
                val angle = Math.toDegrees(atan2(dx, -dy).toDouble()).toFloat()
                    .coerceIn(START_ANGLE, START_ANGLE + SWEEP_ANGLE)
                // At an angle of 0 with the range 0 to 100, this gives 0 + round(145 / 290 * 100)
                // = 50.
                val newValue = minValue + ((angle - START_ANGLE) / SWEEP_ANGLE * (maxValue - minValue)).roundToInt()
                knobImageView.rotation = angle
                // A touch that lands on the current value, such as a down on the same spot, sends
                // no callback.
                if (newValue != value) {
                    value = newValue
                    listener?.onRotate(value)
                }
            }
            // Touches return true in every case, so the knob keeps the whole gesture; the up event
            // is reported as a click.
            MotionEvent.ACTION_UP -> performClick()
        }
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    companion object {
        /**
         * The arc starts at -145 and spans 290 degrees, ending at +145 and leaving a 70-degree
         * gap.
         */
        private const val START_ANGLE = -145f
        private const val SWEEP_ANGLE = 290f
    }
}
