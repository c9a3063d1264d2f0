package flows

/** A flow with a current value, as the lifecycle-aware collectors name it. */
typealias ReadableStateFlow<T> = stream.ReadableStateFlow<T>
