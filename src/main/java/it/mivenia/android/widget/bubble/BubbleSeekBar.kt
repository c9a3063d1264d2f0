package it.mivenia.android.widget.bubble

import ad.view.ArrowPosition
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import it.mivenia.android.filters.presentation.widget.DiscreteSeekBar

/**
 * A stepped seek bar with a bubble above it that shows the value reached and points at the
 * thumb. [labelFormatter] turns a step into the bubble's text; by default the step number.
 */
class BubbleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The views of the bar: the bubble, its text and the seek bar. */
    class Binding(
        @JvmField val bubble: BubbleLayout,
        @JvmField val bubbleText: TextView,
        @JvmField val seekBar: SeekBar,
    )

    @JvmField
    val binding: Binding

    /** Told of every step the user moves to. */
    var onProgressChanged: ((Int) -> Unit)? = null

    var labelFormatter: (Int) -> CharSequence = { it.toString() }
        set(value) {
            field = value
            updateBubble()
        }

    init {
        orientation = VERTICAL
        val bubble = BubbleLayout(context).apply { arrowPosition = ArrowPosition.BOTTOM }
        val bubbleText = TextView(context).apply { gravity = Gravity.CENTER }
        bubble.addView(bubbleText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val seekBar = DiscreteSeekBar(context)
        addView(bubble, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding = Binding(bubble, bubbleText, seekBar)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                updateBubble()
                if (fromUser) onProgressChanged?.invoke(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) = Unit

            override fun onStopTrackingTouch(bar: SeekBar) = Unit
        })
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateBubble() }
        updateBubble()
    }

    /** The step reached. */
    val progress: Int
        get() = binding.seekBar.progress

    /** Moves the bar to the step [value], animated when [animate] is set. */
    fun setProgress(value: Int, animate: Boolean) {
        binding.seekBar.setProgress(value, animate)
        updateBubble()
    }

    /** Shows the step reached in the bubble and moves the bubble over the thumb. */
    private fun updateBubble() {
        val seekBar = binding.seekBar
        binding.bubbleText.text = labelFormatter(seekBar.progress)
        val track = seekBar.width - seekBar.paddingLeft - seekBar.paddingRight
        if (track <= 0 || seekBar.max <= 0) return
        val thumbX = seekBar.left + seekBar.paddingLeft + track * seekBar.progress / seekBar.max
        val bubbleWidth = binding.bubble.width
        val bubbleLeft = (thumbX - bubbleWidth / 2).coerceIn(0, (width - bubbleWidth).coerceAtLeast(0))
        binding.bubble.translationX = bubbleLeft.toFloat()
        binding.bubble.arrowCoordinate = thumbX - bubbleLeft
    }
}
