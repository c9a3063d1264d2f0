package y3

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import it.mivenia.android.widget.AnimatedCheckableFloatingActionButton

/**
 * Told when the composition of an animated button's drawable is loaded ([kind] 2): hands the
 * composition to [drawable], takes its first frame as the button's unchecked frame and its last
 * frame as the checked one, and shows the frame of the button's current state.
 */
class k_2(
    @JvmField val kind: Int,
    @JvmField val drawable: v_2,
    @JvmField val button: AnimatedCheckableFloatingActionButton,
) : LottieListener<LottieComposition> {

    override fun onResult(result: LottieComposition) {
        drawable.setComposition(result)
        button.uncheckedProgress = result.startFrame.toInt()
        button.checkedProgress = result.endFrame.toInt()
        drawable.p(if (button.isChecked()) button.checkedProgress else button.uncheckedProgress)
    }
}
