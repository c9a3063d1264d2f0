package app.map.draw

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.slider.Slider
import java.util.Locale

/**
 * The bar that picks the size of the area drawn around a point: a slider with a label above it
 * telling the chosen value, in minutes of travel or in metres. The listeners hear the value when a
 * drag starts, while the user moves it, and when the drag stops.
 */
class DistanceBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val label = TextView(context)
    private val slider = Slider(context)

    /** True while the value is a travel time in minutes, false while it is a radius in metres. */
    private var inMinutes = false

    private var startListener: ((Int) -> Unit)? = null
    private var changeListener: ((Int) -> Unit)? = null
    private var stopListener: ((Int) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(slider, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        applyRange()
        slider.addOnChangeListener { _, value, fromUser ->
            showValue(value.toInt())
            if (fromUser) changeListener?.invoke(value.toInt())
        }
        slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                startListener?.invoke(slider.value.toInt())
            }

            override fun onStopTrackingTouch(slider: Slider) {
                stopListener?.invoke(slider.value.toInt())
            }
        })
    }

    /** The label as it is shown now, such as "15 min" or "500 m". */
    val labelText: String
        get() = label.text.toString()

    /** Told the value when the user starts dragging the bar. */
    fun setOnStartDistanceChangeListener(listener: (Int) -> Unit) {
        startListener = listener
    }

    /** Told each value the user moves the bar to. */
    fun setOnDistanceChangeListener(listener: (Int) -> Unit) {
        changeListener = listener
    }

    /** Told the value when the user lets the bar go. */
    fun setOnStopDistanceChangeListener(listener: (Int) -> Unit) {
        stopListener = listener
    }

    /** Switches the bar between travel minutes (true) and a radius in metres (false). */
    fun setDistanceInMinutes(inMinutes: Boolean) {
        if (this.inMinutes == inMinutes) return
        this.inMinutes = inMinutes
        applyRange()
        showValue(slider.value.toInt())
    }

    /** Moves the bar to [value], minutes or metres as the bar shows now; not reported to the listeners. */
    fun setRadiusOrDistance(value: Int) {
        val clamped = value.toFloat().coerceIn(slider.valueFrom, slider.valueTo)
        val steps = ((clamped - slider.valueFrom) / slider.stepSize).toInt()
        slider.value = slider.valueFrom + steps * slider.stepSize
        showValue(slider.value.toInt())
    }

    private fun applyRange() {
        val from = if (inMinutes) MINUTES_FROM else METRES_FROM
        val to = if (inMinutes) MINUTES_TO else METRES_TO
        val step = if (inMinutes) MINUTES_STEP else METRES_STEP
        // The current value is moved inside the new range before the range changes, so the slider
        // never holds a value outside its range.
        slider.valueFrom = 0f
        slider.valueTo = Float.MAX_VALUE
        slider.value = slider.value.coerceIn(from, to)
        slider.valueFrom = from
        slider.valueTo = to
        slider.stepSize = step
        slider.value = from + ((slider.value - from) / step).toInt() * step
    }

    private fun showValue(value: Int) {
        label.text = when {
            inMinutes -> "$value min"
            value >= 1000 -> String.format(Locale.getDefault(), "%.1f km", value / 1000f)
            else -> "$value m"
        }
    }

    private companion object {
        const val MINUTES_FROM = 5f
        const val MINUTES_TO = 60f
        const val MINUTES_STEP = 5f
        const val METRES_FROM = 100f
        const val METRES_TO = 10000f
        const val METRES_STEP = 100f
    }
}
