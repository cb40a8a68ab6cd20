/*
 * Draws a horizontal BMI scale across the lower middle of the view, in four coloured bands from 10
 * to 40 with breaks at 18.5, 24 and 28. When a positive value is set, it adds a black mark with
 * the value printed above it. setBmiValue stores the value and invalidates so that onDraw
 * repaints, and xOf maps a BMI linearly onto the width.
 */
package cn.elmetro.zlddb.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.util.Locale

/**
 * A BMI scale (thin, normal, overweight, obese) with a mark and the value at the given BMI.
 */
class BMIIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var bmiValue = 0f
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 36f }

    fun setBmiValue(value: Float) {
        bmiValue = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val top = height / 2f
        val bottom = top + height / 6f
        // COLORS must have one entry fewer than BOUNDS, since band i spans BOUNDS[i] to BOUNDS[i +
        // 1].
        for (i in COLORS.indices) {
            paint.color = COLORS[i]
            canvas.drawRect(xOf(BOUNDS[i]), top, xOf(BOUNDS[i + 1]), bottom, paint)
        }
        if (bmiValue <= 0f) return
        // Values outside 10–40 pin the mark to an edge while the text still shows the real value.
        // For example, 22.49 lands at width × 12.49 / 30, about 42% across.
        val x = xOf(bmiValue.coerceIn(BOUNDS.first(), BOUNDS.last()))
        paint.color = Color.BLACK
        canvas.drawRect(x - 3f, top - 12f, x + 3f, bottom + 12f, paint)
        canvas.drawText(text(), x - paint.measureText(text()) / 2, top - 20f, paint)
    }

    /** The shown value. */
    fun text(): String = String.format(Locale.US, "%.2f", bmiValue)

    private fun xOf(bmi: Float) = width * (bmi - BOUNDS.first()) / (BOUNDS.last() - BOUNDS.first())

    private companion object {
        val BOUNDS = floatArrayOf(10f, 18.5f, 24f, 28f, 40f)
        val COLORS = intArrayOf(Color.rgb(66, 165, 245), Color.rgb(102, 187, 106), Color.rgb(255, 167, 38), Color.rgb(239, 83, 80))
    }
}
