package colors

import android.content.Context
import android.graphics.ColorFilter
import android.util.TypedValue
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/**
 * Color helpers: theme colors, alpha and blending, and tinting of Lottie animations.
 */
object ColorUtils {

    /**
     * The theme's window background color.
     */
    @JvmStatic
    fun backgroundColor(context: Context): Int = themeColor(context, android.R.attr.colorBackground)

    /**
     * Same as [backgroundColor].
     */
    @JvmStatic
    fun getBackgroundColor(context: Context): Int = backgroundColor(context)

    /**
     * The color of icons drawn on the theme's secondary color, such as a floating action
     * button's icon.
     */
    @JvmStatic
    fun iconTint(fragment: Fragment): Int =
        themeColor(fragment.requireContext(), com.google.android.material.R.attr.colorOnSecondary)

    /**
     * Draws the layers named [layerNames] of [animationView], and everything inside them, in
     * [color].
     */
    @JvmStatic
    fun setLottieColor(animationView: LottieAnimationView, color: Int, vararg layerNames: String) {
        for (layerName in layerNames) {
            animationView.addValueCallback(
                KeyPath(layerName, "**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback<ColorFilter>(SimpleColorFilter(color)),
            )
        }
    }

    /**
     * Same as [setLottieColor].
     */
    @JvmStatic
    fun applyLottieColor(animationView: LottieAnimationView, color: Int, vararg layerNames: String) =
        setLottieColor(animationView, color, *layerNames)

    /**
     * [color] with its alpha replaced by [alpha] (0 to 255).
     */
    @JvmStatic
    fun setAlphaComponent(color: Int, alpha: Int): Int = androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha)

    /**
     * Same as [setAlphaComponent].
     */
    @JvmStatic
    fun setAlpha(color: Int, alpha: Int): Int = setAlphaComponent(color, alpha)

    /**
     * [foreground] drawn over [background].
     */
    @JvmStatic
    fun compositeColors(foreground: Int, background: Int): Int =
        androidx.core.graphics.ColorUtils.compositeColors(foreground, background)

    private fun themeColor(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            typedValue.data
        } else {
            context.getColor(typedValue.resourceId)
        }
    }
}

/**
 * The theme's window background color.
 */
fun backgroundColor(context: Context): Int = ColorUtils.backgroundColor(context)

/**
 * The theme's window background color.
 */
val Context.backgroundColor: Int
    get() = ColorUtils.backgroundColor(this)
