package androidx.lifecycle

/**
 * The saved state of a view model.
 */
typealias P_2 = SavedStateHandle

/**
 * Stores [value] under [key].
 */
fun SavedStateHandle.d(value: Any?, key: String) {
    set(key, value)
}
