package util

import android.animation.ObjectAnimator
import android.view.View

/** Helpers shared by the ad detail presenter. */
object CommonUtils {

    /** True when [collection] is not null and has at least one element. */
    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()

    /**
     * An animator that moves [view] up from [translationY] pixels below its place to its place
     * while fading it in to [alpha].
     */
    @JvmStatic
    fun createTranslationAnimator(view: View, translationY: Int, alpha: Float): ObjectAnimator =
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            android.animation.PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationY.toFloat(), 0f),
            android.animation.PropertyValuesHolder.ofFloat(View.ALPHA, 0f, alpha),
        )
}
