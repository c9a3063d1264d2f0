package ui

import android.content.Context
import android.util.TypedValue
import com.airbnb.lottie.LottieAnimationView

/** Small view helpers shared by the ad detail screens. */
object UiUtils {

    /**
     * The theme's default tag colours, keyed like a location tag's options: "bgColor" for the
     * background and "textColor" for the text.
     */
    @JvmStatic
    fun loadColors(context: Context): Map<String, Int> {
        val value = TypedValue()
        val theme = context.theme
        val colors = HashMap<String, Int>()
        if (theme.resolveAttribute(android.R.attr.colorBackground, value, true)) {
            colors["bgColor"] = value.data
        }
        if (theme.resolveAttribute(android.R.attr.textColorPrimary, value, true)) {
            colors["textColor"] = if (value.resourceId != 0) {
                context.getColor(value.resourceId)
            } else {
                value.data
            }
        }
        return colors
    }

    /** Stops [animation] and puts it back on its first frame. */
    @JvmStatic
    fun stopAnimation(animation: LottieAnimationView) {
        animation.cancelAnimation()
        animation.progress = 0f
    }
}
