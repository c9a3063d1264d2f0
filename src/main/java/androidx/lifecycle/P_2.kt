package androidx.lifecycle

import kotlinx.coroutines.flow.StateFlow

/**
 * The saved state of a view model.
 */
typealias P_2 = SavedStateHandle

/**
 * The value stored under [key], or null when there is none.
 */
fun SavedStateHandle.b(key: String): Any? = get<Any?>(key)

/**
 * The value stored under [key] as a state flow, starting from [initialValue] when none is stored.
 */
fun <T> SavedStateHandle.c(initialValue: T, key: String): StateFlow<T> = getStateFlow(key, initialValue)

/**
 * Stores [value] under [key].
 */
fun SavedStateHandle.d(value: Any?, key: String) {
    set(key, value)
}
