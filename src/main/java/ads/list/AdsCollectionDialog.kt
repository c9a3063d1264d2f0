package ads.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet that picks one of the user's saved-ads collections. It is opened with
 * "entry_point_args" and "actual_ads_collection_args" (the collection open now) in its arguments;
 * the chosen collection's id goes back to the caller as the "key_select_ads_collection" fragment
 * result, after which the sheet dismisses itself.
 */
class AdsCollectionDialog : BottomSheetDialogFragment() {

    /**
     * The sheet's view model, created lazily with the extras of [FragmentActions] kind 0, which
     * carry the entry point and the current collection.
     */
    val viewModel: Lazy<RenveLioViewModel> = viewModels<RenveLioViewModel>(
        extrasProducer = { FragmentActions(this, 0).invoke() as CreationExtras }
    )

    /**
     * Follows the view model's routes while the view exists: a selected collection is sent back
     * and the sheet dismissed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CollectionLauncher(this).launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
