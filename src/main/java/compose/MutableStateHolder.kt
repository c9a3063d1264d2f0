package compose

import androidx.compose.runtime.MutableState

/** A snapshot state of any value, as remembered by the compiled composables. */
typealias MutableStateHolder = MutableState<Any?>
