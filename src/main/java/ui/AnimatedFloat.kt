package ui

/** A float held in Compose state, read through [app.map.input.currentValue]. */
typealias AnimatedFloat = androidx.compose.runtime.MutableFloatState
