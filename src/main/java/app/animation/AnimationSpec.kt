package app.animation

/**
 * Easing of an animation: maps the elapsed fraction of the animation to the fraction of the change
 * to apply.
 */
fun interface AnimationSpec {
    fun mapFraction(f: Float): Float
}
