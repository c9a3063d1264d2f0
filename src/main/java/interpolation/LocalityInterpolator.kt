package interpolation

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

/**
 * The Material motion curves by [kind]: 0 speeds up (views leaving), 1 slows down (views
 * entering, such as fade-ins), any other kind speeds up then slows down.
 */
class LocalityInterpolator(val kind: Int) : Interpolator {
    private val curve: Interpolator = when (kind) {
        0 -> FastOutLinearInInterpolator()
        1 -> LinearOutSlowInInterpolator()
        else -> FastOutSlowInInterpolator()
    }

    override fun getInterpolation(input: Float): Float = curve.getInterpolation(input)
}
