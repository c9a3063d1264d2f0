package z

/** The scope of AnimatedVisibility's content, as the compiled composables name it. */
typealias m = androidx.compose.animation.AnimatedVisibilityScope
