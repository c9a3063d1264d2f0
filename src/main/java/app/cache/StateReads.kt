package app.cache

import androidx.compose.runtime.IntState

/** The current value of the state, under the call form the cache helper reads it with. */
internal fun IntState.intValue(): Int = intValue
