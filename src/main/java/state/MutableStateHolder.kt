package state

import androidx.compose.runtime.MutableState

/** A Compose state holder whose value can be read and written. */
typealias MutableStateHolder<T> = MutableState<T>
