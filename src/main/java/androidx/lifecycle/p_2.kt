@file:JvmName("P_2LowerKt")
package androidx.lifecycle

/**
 * Stops telling [observer] of this lifecycle's changes.
 */
fun Lifecycle.c(observer: LifecycleObserver) = removeObserver(observer)
