package androidx.lifecycle

/**
 * An owner of view models, such as an activity or a fragment.
 */
typealias g0_2 = ViewModelStoreOwner
