package app.animation

import androidx.compose.animation.core.CubicBezierEasing

/**
 * The easings of the app's animations.
 */
object GetBannersContinuation {

    private val fastOutSlowIn = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)

    /**
     * The standard easing: it speeds up quickly and slows down gently towards the end (the cubic
     * bezier 0.4, 0, 0.2, 1).
     */
    @JvmField
    val DEFAULT: AnimationSpec = AnimationSpec { fastOutSlowIn.transform(it) }
}
