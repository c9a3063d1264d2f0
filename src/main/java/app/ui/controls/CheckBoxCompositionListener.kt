package app.ui.controls

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import it.mivenia.android.widget.AnimatedCheckBoxButton

/**
 * Once the check box animation is loaded, shows the frame of the button's current state: the
 * checked frame when checked, the unchecked frame otherwise.
 */
class CheckBoxCompositionListener(
    private val button: AnimatedCheckBoxButton,
    private val animationView: LottieAnimationView,
) : LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(composition: LottieComposition) {
        animationView.frame = if (button.isChecked) button.checkedFrame else button.uncheckedFrame
    }

    /** Same as [onCompositionLoaded]. */
    fun a(composition: LottieComposition) = onCompositionLoaded(composition)
}
