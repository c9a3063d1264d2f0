package bm

/** The coroutine state flow under its renamed name; [i_2] is the plain flow. */
typealias A0_2<T> = kotlinx.coroutines.flow.StateFlow<T>
