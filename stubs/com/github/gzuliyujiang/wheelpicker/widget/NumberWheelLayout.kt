// Stand-in for wheelpicker's NumberWheelLayout (library not served): a layout around a NumberPicker.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.NumberPicker

class NumberWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val wheelView = NumberPicker(context).also { addView(it) }

    private var step = 1

    fun setRange(start: Int, end: Int, step: Int) {
        this.step = step
        wheelView.minValue = start / step
        wheelView.maxValue = end / step
        wheelView.setFormatter { (it * step).toString() }
    }

    fun setOnNumberSelectedListener(listener: (position: Int, item: Number) -> Unit) {
        wheelView.setOnValueChangedListener { _, _, newVal -> listener(newVal - wheelView.minValue, newVal * step) }
    }
}
