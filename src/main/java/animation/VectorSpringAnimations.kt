package animation

/**
 * One spring per component, all with [dampingRatio] and [stiffness]; each component's spring ends
 * once it is within that component of [visibilityThreshold] of its target.
 */
class VectorSpringAnimations(
    dampingRatio: Float,
    stiffness: Float,
    visibilityThreshold: AnimVector,
) : PerComponentAnimations {

    private val springs: List<FloatSpring> =
        AnimVectors.components(visibilityThreshold).map { FloatSpring(dampingRatio, stiffness, it) }

    override fun get(index: Int): FloatSpring = springs[index]
}
