package androidx.lifecycle

/**
 * A view model created on first use from its store, factory and creation extras.
 */
typealias a0_2<VM> = ViewModelLazy<VM>
