package keyinput

/** A key event as Compose delivers it; [androidx.compose.ui.input.key.KeyEvent.nativeKeyEvent] is the Android event. */
typealias ComposeKeyEvent = androidx.compose.ui.input.key.KeyEvent
