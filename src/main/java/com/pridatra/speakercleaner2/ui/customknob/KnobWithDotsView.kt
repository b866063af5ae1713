/*
 * Draws a filled knob circle ringed by 30 oval dots and paints the first few in the active colour.
 * updateDots turns a value into that count and asks for a redraw, and onDraw reads only the count
 * and the view size.
 */
package com.pridatra.speakercleaner2.ui.customknob

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.pridatra.speakercleaner2.R

class KnobWithDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val knobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorPrimary)
        style = Paint.Style.FILL
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.dot_unactive)
        style = Paint.Style.FILL
    }
    private val activeDotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.dot_active)
        style = Paint.Style.FILL
    }

    private val dotCount = 30
    /**
     * The arc spans 290° and is shifted by startAngleOffset; canvas angles grow clockwise from 3
     * o'clock, so the empty gap sits at the bottom.
     */
    private val minAngle = 35f
    private val maxAngle = 325f
    private var activeDots = 0 // Số lượng dot active
    private val startAngleOffset = 90f // Xoay thêm 90° so với góc 0 (hướng 3h)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val centerY = height / 2f
        val knobRadius = width / 4f

        // Vẽ núm xoay lớn
        canvas.drawCircle(centerX, centerY, knobRadius, knobPaint)

        // Vẽ các dot quanh núm
        val dotRadius = knobRadius + 50f // Khoảng cách từ tâm đến dot
        val angleRange = maxAngle - minAngle

        for (i in 0 until dotCount) {
            // Step is 290/30 ≈ 9.67°, so dot 0 sits at 125° and dot 29 at about 405°; maxAngle
            // itself is never reached.
            val angle = Math.toRadians(
                (minAngle + i * angleRange / dotCount + startAngleOffset).toDouble()
            )
            val x = (centerX + Math.cos(angle) * dotRadius).toFloat()
            val y = (centerY + dotRadius * Math.sin(angle)).toFloat()

            canvas.save()
            // Rotating about the dot centre points the 45×10 oval's long side away from the knob;
            // save and restore stop each rotation carrying over to the next dot.
            canvas.rotate(Math.toDegrees(angle).toFloat(), x, y)
            if (i < activeDots) {
                canvas.drawOval(
                    x - 45f / 2,
                    y - 10f / 2,
                    x + 45f / 2,
                    y + 10f / 2,
                    activeDotPaint
                ) // Vẽ dot active
            } else {
                canvas.drawOval(
                    x - 45f / 2,
                    y - 10f / 2,
                    x + 45f / 2,
                    y + 10f / 2,
                    dotPaint
                ) // Vẽ dot inactive
            }
            canvas.restore()
        }
    }

    fun updateDots(value: Int, minValue: Int = 0, maxValue: Int = 100) {
        // With the defaults, value 50 gives 0.5 × 30 = 15 active dots; values below minValue light
        // none and values above maxValue light all 30.
        activeDots =
            (((value - minValue).toFloat() / (maxValue - minValue)) * dotCount).toInt() // Chuyển đổi giá trị sang số lượng dot
        invalidate()
    }
}
