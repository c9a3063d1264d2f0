package app.coroutines

import kotlinx.coroutines.flow.MutableStateFlow

/** Something that can be switched on and off, holding its switch as a state flow. */
interface ToggleHolder {
    val state: MutableStateFlow<Boolean>
}
