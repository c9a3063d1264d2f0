package flows

/** A flow that always holds a current value, of any type. */
typealias ValueFlow = kotlinx.coroutines.flow.StateFlow<*>
