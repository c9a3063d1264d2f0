package styling

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import uikit.themeColor

/** The background colour of a listing badge that does not set its own: the theme's primary colour. */
fun Context.defaultBadgeColor(): Int = themeColor(com.google.android.material.R.attr.colorPrimary)

/** Stops the animation and puts it back on its first frame. */
fun LottieAnimationView.stopAnimation() {
    cancelAnimation()
    progress = 0f
}
