package app.lambdas

import android.graphics.ColorFilter
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback

/**
 * The color filter a Lottie key path is tinted with: every frame gets a source-atop filter of
 * [color]. [kind] tells where it is applied (0 an animation view, 1 a drawable); both tint the
 * same way.
 */
class NamedValue(private val color: Int, val kind: Int) : SimpleLottieValueCallback<ColorFilter> {

    override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter = SimpleColorFilter(color)
}
