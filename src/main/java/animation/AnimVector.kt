package animation

/** The values of an animated quantity, one float per component (one to four components). */
typealias AnimVector = androidx.compose.animation.core.AnimationVector
