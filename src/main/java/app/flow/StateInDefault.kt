package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * This flow as a state in [viewModelScope], starting from [init]; it stays active while observed
 * and for 5 seconds after the last observer leaves, so a configuration change does not restart it.
 */
fun <T> Flow<T>.stateInDefault(viewModelScope: CoroutineScope, init: T): StateFlow<T> =
    stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), init)
