package A

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset

/**
 * An animated position, such as where a magnifier is shown: the value is read and written as a
 * packed offset ([m0.c_2]) and animated as a Compose [Offset].
 */
class d_2(initial: m0.c_2) {

    /** The animation of the position. */
    @JvmField
    val animatable = Animatable(initial.toOffset(), Offset.VectorConverter)

    /** The current position, a [m0.c_2]. */
    fun d(): Any = m0.c_2(m0.c_2.pack(animatable.value))

    /** Moves to [value] at once, stopping any running animation. */
    suspend fun e(value: m0.c_2) = animatable.snapTo(value.toOffset())

    /** Animates to [target] with [spec]. */
    suspend fun animateTo(target: m0.c_2, spec: AnimationSpec<Offset>) {
        animatable.animateTo(target.toOffset(), spec)
    }
}
