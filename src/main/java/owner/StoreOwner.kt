package owner

/** An owner of view models (an activity, a fragment or a navigation entry): AndroidX's ViewModelStoreOwner. */
typealias StoreOwner = androidx.lifecycle.ViewModelStoreOwner
