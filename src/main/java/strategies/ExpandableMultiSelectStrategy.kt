package strategies

import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.LottieValueCallback
import com.airbnb.lottie.value.SimpleLottieValueCallback

/**
 * Adapts a [SimpleLottieValueCallback] to the [LottieValueCallback] that Lottie's key path
 * callbacks take: each frame asks [callback] for the value. [kind] tells which caller registered
 * it (1 an animation view, 2 a drawable).
 */
class ExpandableMultiSelectStrategy<T>(
    private val callback: SimpleLottieValueCallback<T>,
    val kind: Int,
) : LottieValueCallback<T>() {

    override fun getValue(frameInfo: LottieFrameInfo<T>): T? = callback.getValue(frameInfo)
}
