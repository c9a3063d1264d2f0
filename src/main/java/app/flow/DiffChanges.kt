package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Passes a value on only when it differs (by equals) from the one passed before it.
 */
fun <T> Flow<T>.diffChanges(): Flow<T> = distinctUntilChanged()
