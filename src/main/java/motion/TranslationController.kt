package motion

import android.view.View

/**
 * Moves [view] up and down: [translation] is the vertical offset it last applied, and the
 * animator that slides the view back carries a BehaviorAnimatorListener of kind 5, which clears
 * both once it ends.
 */
class TranslationController(val view: View) {

    /** The vertical offset last applied, in pixels. */
    var translation: Float = 0f
        private set

    /** Moves the view [value] pixels down from its laid-out place (up when negative). */
    fun applyTranslation(value: Float) {
        translation = value
        view.translationY = value
    }
}
