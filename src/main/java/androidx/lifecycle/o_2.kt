package androidx.lifecycle

/**
 * The states of a lifecycle, from DESTROYED to RESUMED, as the lifecycle-aware collectors name them.
 */
typealias o_2 = Lifecycle.State
