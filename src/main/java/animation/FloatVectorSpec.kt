/*
 * Splits the start, target and velocity vectors into floats, runs each index through the animation
 * PerComponentAnimations gives for it, and packs the results back with AnimVectors. The initial
 * value sets how many components there are, so the target and velocity need at least as many.
 * Otherwise the array read throws.
 */
package animation

/**
 * Animates each component of a vector on its own with the animation [animations] gives for it;
 * the whole animation lasts as long as its slowest component.
 */
class FloatVectorSpec(private val animations: PerComponentAnimations) : FiniteVectorSpec {

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector = perComponent(initialValue, targetValue, initialVelocity) { index, initial, target, velocity ->
        animations[index].getValue(playTimeNanos, initial, target, velocity)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector = perComponent(initialValue, targetValue, initialVelocity) { index, initial, target, velocity ->
        animations[index].getVelocity(playTimeNanos, initial, target, velocity)
    }

    /**
     * Asks each component for its own end velocity instead of reading the velocity at the overall
     * duration, so a component that settles early reports the velocity its own animation ends
     * with.
     */
    override fun getEndVelocity(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector = perComponent(initialValue, targetValue, initialVelocity) { index, initial, target, velocity ->
        animations[index].getEndVelocity(initial, target, velocity)
    }

    override fun getDurationNanos(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): Long {
        val initial = AnimVectors.components(initialValue)
        val target = AnimVectors.components(targetValue)
        val velocity = AnimVectors.components(initialVelocity)
        // The longest component sets the duration: components taking 200 ms and 350 ms give 350
        // ms. Starting at zero is safe because every vector has at least one component.
        var longest = 0L
        for (index in initial.indices) {
            longest = maxOf(longest, animations[index].getDuration(initial[index], target[index], velocity[index]))
        }
        return longest
    }

    private inline fun perComponent(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
        component: (index: Int, initial: Float, target: Float, velocity: Float) -> Float,
    ): AnimVector {
        val initial = AnimVectors.components(initialValue)
        val target = AnimVectors.components(targetValue)
        val velocity = AnimVectors.components(initialVelocity)
        // The result has as many components as the initial value, and index it gets the result of
        // component it.
        return AnimVectors.of(FloatArray(initial.size) { component(it, initial[it], target[it], velocity[it]) })
    }
}
