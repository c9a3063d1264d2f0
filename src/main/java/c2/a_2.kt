/*
 * Wraps one of three Material easing curves, picked once at construction, so one object serves as
 * both a view Interpolator and an animator TimeInterpolator.
 */
package c2

import android.animation.TimeInterpolator
import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

/**
 * Material motion curves by kind: 0 fast-out-linear-in, 1 fast-out-slow-in, 2 linear-out-slow-in.
 */
class a_2(kind: Int) : Interpolator, TimeInterpolator {
    /**
     * The kind is resolved here, so a kind outside 0 to 2 throws when the object is built rather
     * than when an animation first runs.
     */
    private val curve: Interpolator = when (kind) {
        0 -> FastOutLinearInInterpolator()
        1 -> FastOutSlowInInterpolator()
        2 -> LinearOutSlowInInterpolator()
        else -> throw IllegalArgumentException("Unknown interpolator kind $kind")
    }

    /**
     * Both interfaces share this one method, and each call forwards to the curve chosen above.
     */
    override fun getInterpolation(input: Float): Float = curve.getInterpolation(input)
}
