package it.mivenia.android.filters.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar that moves in whole steps between 0 and its max, one step per filter value; the
 * step reached is read with getProgress.
 */
class DiscreteSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle,
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /** The number of steps, which is the highest progress the bar takes. */
    var stepCount: Int
        get() = max
        set(value) {
            max = value.coerceAtLeast(0)
        }

    /** Moves to the step [value], held within 0 and the last step. */
    override fun setProgress(value: Int, animate: Boolean) {
        super.setProgress(value.coerceIn(0, max), animate)
    }
}
