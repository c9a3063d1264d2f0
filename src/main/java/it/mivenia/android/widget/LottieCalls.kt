package it.mivenia.android.widget

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** Lets the animation draw merge paths (shape unions and cuts) too. */
internal fun LottieAnimationView.d(enable: Boolean) {
    enableMergePathsForKitKatAndAbove(enable)
}

/** Plays the animation from its start. */
internal fun LottieAnimationView.f() {
    playAnimation()
}

/** The drawable the animation is drawn with. */
internal val LottieAnimationView.h: LottieDrawable
    get() = drawable as LottieDrawable

/** True while the animation is running. */
internal fun LottieDrawable.j(): Boolean = isAnimating
