package animation

/** An animation of [AnimVector] values that ends after a finite time. */
typealias FiniteVectorSpec = androidx.compose.animation.core.VectorizedFiniteAnimationSpec<AnimVector>
