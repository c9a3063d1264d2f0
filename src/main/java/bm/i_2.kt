package bm

/** The coroutine flow under its renamed name. */
typealias i_2<T> = kotlinx.coroutines.flow.Flow<T>
