package app.owners

import androidx.lifecycle.ViewModelStoreOwner

/** Gives the owner whose view model store a lazily created view model lives in. */
typealias StoreOwnerProducer = () -> ViewModelStoreOwner
