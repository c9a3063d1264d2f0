package keyframes

import android.view.animation.Interpolator
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.value.Keyframe

/**
 * One keyframe of an animated Lottie property: the value at [startFrame], the value it moves to,
 * and the easing between them.
 */
class KeyframeEntry(
    composition: LottieComposition?,
    startValue: Any?,
    endValue: Any?,
    interpolator: Interpolator?,
    startFrame: Float,
    endFrame: Float?,
) : Keyframe<Any?>(composition, startValue, endValue, interpolator, startFrame, endFrame) {

    /** A keyframe that holds from [startValue] to [endValue] over the whole animation. */
    constructor(startValue: Any?, endValue: Any?) :
        this(null, startValue, endValue, null, Float.MIN_VALUE, Float.MAX_VALUE)
}
