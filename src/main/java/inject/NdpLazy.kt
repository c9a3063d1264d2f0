/*
 * Names Dagger's Lazy, whose get builds the value once and then returns it.
 */
package inject

typealias NdpLazy<T> = dagger.Lazy<T>
