package app.map.ui

import androidx.lifecycle.SavedStateHandle

/** Stores [value] under [key], updating the state flows that read that key. */
fun SavedStateHandle.d(value: Any?, key: String) {
    set(key, value)
}
