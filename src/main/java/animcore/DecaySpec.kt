package animcore

/** A decay of a float, slowing from a start velocity until it stops. */
typealias DecaySpec = androidx.compose.animation.core.DecayAnimationSpec<Float>
