package anim

/** The animation a crossfade runs its alpha with. */
typealias AnimSpec = androidx.compose.animation.core.FiniteAnimationSpec<Float>
