package A

/** A spring animation spec of float values, as the compiled transition code names it. */
typealias B0_2 = androidx.compose.animation.core.SpringSpec<Float>
