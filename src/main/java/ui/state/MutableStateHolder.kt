package ui.state

import androidx.compose.runtime.MutableState

/** A Compose mutable state holding any value, such as the state of a text field. */
typealias MutableStateHolder = MutableState<Any?>
