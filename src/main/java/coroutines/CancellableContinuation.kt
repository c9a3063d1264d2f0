/*
 * Names kotlinx's cancellable continuation in this package, keeping its type parameter.
 */
package coroutines

typealias CancellableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>
