@file:JvmName("P_2LowerKt")
package androidx.lifecycle

/**
 * The lifecycle of an owner, whose observers are told of its state changes.
 */
typealias p_2 = Lifecycle

/**
 * Stops telling [observer] of this lifecycle's changes.
 */
fun Lifecycle.c(observer: LifecycleObserver) = removeObserver(observer)
