package app.animation

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import kotlin.jvm.internal.Ref

/**
 * Adapts a frame-time callback to AnimationUtil.doFrame; the frame value must be a Number and the
 * ref must hold a non-null AnimationScope<Any?, AnimationVector>.
 */
class PositionUpdateLambda(
    val state: Ref.ObjectRef<*>,
    val maxDistance: Float,
    val context: FrameAnimation,
    val valueState: AnimatableValue,
    val onUpdate: ((Any?) -> Unit)?,
) : Function1<Any?, Unit> {
    override fun invoke(y: Any?) {
        AnimationUtil.doFrame(
            state.element!! as AnimationScope<Any?, AnimationVector>,
            (y as Number).toLong(),
            maxDistance,
            context,
            valueState,
            onUpdate
        )
    }
}
