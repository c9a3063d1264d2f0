package A0

/** Compose's velocity tracker, under the name the composer-level drag code uses. */
typealias c_2 = androidx.compose.ui.input.pointer.util.VelocityTracker
