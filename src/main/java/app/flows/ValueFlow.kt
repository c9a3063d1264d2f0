package app.flows

import kotlinx.coroutines.flow.StateFlow

/** A flow that always holds a current value. */
typealias ValueFlow<T> = StateFlow<T>
