package gradient

import com.airbnb.lottie.model.content.GradientColor

/**
 * The colour stops of a Lottie gradient: stop [positions] and their colours.
 */
class GradientColorData(positions: FloatArray, colors: IntArray) : GradientColor(positions, colors) {

    /** A copy of this gradient sampled at [positions], so two gradients share the same stops. */
    fun withPositions(positions: FloatArray): GradientColorData =
        GradientColorData(positions, copyWithPositions(positions).colors)
}
