package app.animation

/** The animation a [Collector] moves to a new value with (a spring, a tween...). */
typealias ButtonStyle = androidx.compose.animation.core.AnimationSpec<Float>
