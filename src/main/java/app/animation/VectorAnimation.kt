/*
 * Animates a TrimPath one component at a time: component i is driven by animations.get(i), and the
 * results are gathered into vectors. The duration is the largest per-component duration. Value,
 * velocity and end velocity each fill a vector created on first use and reused afterwards, so each
 * call returns the same object, overwritten in place.
 */
package app.animation

import specs.RepeatedSource

class VectorAnimation(val animations: ReportFragment) : SearchState
{
    lateinit var valueVector: TrimPath
    lateinit var velocityVector: TrimPath
    lateinit var endVelocityVector: TrimPath

    constructor(source: FeatureSource) : this(RepeatedSource(source, 1))

    override fun getDuration(initialValue: TrimPath, targetValue: TrimPath, initialVelocity: TrimPath): Long {
        // Folding from 0 keeps the maximum: components lasting 200 and 350 give 350, and a
        // zero-size vector gives 0.
        return (0 until initialValue.size()).fold(0L) { result, i ->
            maxOf(result, animations.get(i).getDuration(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
        }
    }

    override fun getVelocity(playTime: Long, initialValue: TrimPath, targetValue: TrimPath, initialVelocity: TrimPath): TrimPath {
        // Created from the first initialVelocity and sized by it; later calls loop over that size,
        // so the inputs need at least that many components.
        if (!::velocityVector.isInitialized) {
            velocityVector = initialVelocity.newVector()
        }
        for (i in 0 until velocityVector.size()) {
            velocityVector.set(
                animations.get(i).getVelocity(playTime, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)),
                i
            )
        }

        return velocityVector
    }

    override fun getEndVelocity(initialValue: TrimPath, targetValue: TrimPath, initialVelocity: TrimPath): TrimPath {
        if (!::endVelocityVector.isInitialized) {
            endVelocityVector = initialVelocity.newVector()
        }
        for (i in 0 until endVelocityVector.size()) {
            endVelocityVector.set(
                animations.get(i).getEndVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)),
                i
            )
        }

        return endVelocityVector
    }

    override fun getValue(playTime: Long, initialValue: TrimPath, targetValue: TrimPath, initialVelocity: TrimPath): TrimPath {
        // Sized by the first initialValue; later calls reuse and overwrite this same vector.
        if (!::valueVector.isInitialized) {
            valueVector = initialValue.newVector()
        }
        for (i in 0 until valueVector.size()) {
            valueVector.set(
                animations.get(i).getValue(playTime, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)),
                i
            )
        }

        return valueVector
    }
}
