/*
 * Extensions on MapBottomSheetFragment that build Hilt creation extras for
 * ModifyUserCollectionsViewModel from the fragment's arguments and handle the sheet's close and
 * create-collection actions, each of which dismisses the sheet first.
 */
package ads.list

import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics2.EntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback

/**
 * Hilt calls this callback with the assisted factory, which receives the fragment's arguments
 * bundle.
 */
internal fun MapBottomSheetFragment.viewModelCreationExtras(): CreationExtras =
    defaultViewModelCreationExtras.withCreationCallback { factory: ModifyUserCollectionsViewModel.Factory ->
        factory.create(arguments)
    }

internal fun MapBottomSheetFragment.onCloseClick() {
    dismiss()
}

// Closes this sheet and opens the collection creation screen in its place.
internal fun MapBottomSheetFragment.onCreateCollectionClick() {
    dismiss()
    val fragment = CreateAdsCollectionFragment()
    // The new fragment gets only the entry point; no ad or collection data is passed along.
    fragment.arguments = bundleOf("entry_point" to EntryPoint.AddOrRemoveAdFromCollections)
    fragment.show(parentFragmentManager, "CreateAdsCollectionFragment")
}
