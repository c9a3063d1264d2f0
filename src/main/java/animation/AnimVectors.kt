/*
 * Converts between Compose animation vectors and plain float arrays, so that math can run on each
 * component alone and the results can be packed back into a vector. components reads the 1D to 4D
 * classes in order, and of rebuilds a vector from its array's size. Both throw
 * IllegalArgumentException for any other class or size, so a round trip keeps the vector's size.
 */
package animation

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D

/** Reads and builds [AnimVector] values component by component. */
internal object AnimVectors {

    /** The components of [vector], in order. */
    fun components(vector: AnimVector): FloatArray = when (vector) {
        is AnimationVector1D -> floatArrayOf(vector.value)
        is AnimationVector2D -> floatArrayOf(vector.v1, vector.v2)
        is AnimationVector3D -> floatArrayOf(vector.v1, vector.v2, vector.v3)
        is AnimationVector4D -> floatArrayOf(vector.v1, vector.v2, vector.v3, vector.v4)
        else -> throw IllegalArgumentException("Unsupported animation vector: $vector")
    }

    /** A vector of the same size as [components], holding them in order. */
    fun of(components: FloatArray): AnimVector = when (components.size) {
        // AnimationVector picks the 1D to 4D class by how many floats it gets; for example, three
        // components give an AnimationVector3D.
        1 -> AnimationVector(components[0])
        2 -> AnimationVector(components[0], components[1])
        3 -> AnimationVector(components[0], components[1], components[2])
        4 -> AnimationVector(components[0], components[1], components[2], components[3])
        else -> throw IllegalArgumentException("Animation vectors have 1 to 4 components, not ${components.size}")
    }
}
