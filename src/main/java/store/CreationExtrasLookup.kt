package store

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import owner.StoreOwner

/**
 * The creation extras a view model of [owner] is made with: the owner's default extras when it has a
 * default factory (activities and fragments do), else [empty]. Named as the view model providers of
 * the fragments call it.
 */
fun Companion(owner: StoreOwner, empty: CreationExtras): CreationExtras =
    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else empty
