package stream

/** A flow with a current [kotlinx.coroutines.flow.StateFlow.value]; the coroutine StateFlow. */
typealias ReadableStateFlow<T> = kotlinx.coroutines.flow.StateFlow<T>
