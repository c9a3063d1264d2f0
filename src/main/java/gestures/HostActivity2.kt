package gestures

/** The axis of a scrollable container, as the scroll constraint checks name it. */
typealias HostActivity2 = androidx.compose.foundation.gestures.Orientation
