package animcore

/** The one float animation used for every value of a vector. */
typealias FixedFloatAnimation = androidx.compose.animation.core.FloatAnimationSpec
