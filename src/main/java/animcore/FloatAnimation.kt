package animcore

/** An animation of one float value over time, given its start, end and start velocity. */
typealias FloatAnimation = androidx.compose.animation.core.FloatAnimationSpec
