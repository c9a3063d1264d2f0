package A

import androidx.compose.animation.core.spring

/** Animation specs with the defaults mask of the generated code. */
object AnimationSpecs {

    /** A spring with the default damping ratio and stiffness that settles within [visibilityThreshold]. */
    @JvmStatic
    fun <T> spring(defaultsMask: Int, visibilityThreshold: T?): AnimationSpec<T> =
        spring(visibilityThreshold = visibilityThreshold)
}
