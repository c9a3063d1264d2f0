/*
 * Serves two roles, picked by kind. Kind 0 builds the fragment's AdSavedCollectionViewModel from a
 * SavedStateHandle argument. Any other kind acts as a click handler that, for the view with id
 * R.id.addListing, starts a sorting-list load in the child ads list's view model.
 */
package ads.list

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import app.core.DataHolder
import app.credentials.CredentialsStore
import app.delegate.BatchSizer
import kotlinx.coroutines.launch
import ad2.AdRepository
import it.mivenia.android.R
import it.mivenia.android.presentation.n
import sensor.BundleUtils

class RenveLioFactoryLambda(val owner: AdsListContainerFragment, val kind: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val factory: androidx.lifecycle.SavedStateHandle = value as androidx.lifecycle.SavedStateHandle
                // requireContext and requireArguments throw IllegalStateException when the
                // fragment has no context or no arguments, so this branch works only on an
                // attached fragment.
                val context: Context = owner.requireContext()
                val dispatcher: AdRepository = com.google.android.gms.internal.measurement.s1_2.n(context, BatchSizer(20))
                // A missing args_collection_type yields -1.
                val collectionType: Int = owner.requireArguments().getInt("args_collection_type", -1)
                val dataHolder: DataHolder = DataHolder(BundleUtils.fromContext(context), dispatcher)
                val savedStore: CredentialsStore = CredentialsStore(context)

                return AdSavedCollectionViewModel(
                    collectionType,
                    savedStore,
                    dataHolder
                )
            }
            else -> {
                val p0: View = value as View
                if (p0.id == R.id.addListing) {
                    // If no child fragment has this tag, or it is of another type, the click has
                    // no effect.
                    val findFragmentByTag = owner.childFragmentManager.findFragmentByTag("AdsListFragment")
                    val fragment: AdsListFragment? = if (findFragmentByTag is AdsListFragment) findFragmentByTag else null
                    if (fragment != null) {
                        val viewModel: AdsListViewModel = fragment.viewModel
                        // The load runs in the child's viewModelScope, so it is cancelled when
                        // that view model is cleared, not when this fragment goes away.
                        viewModel.viewModelScope.launch(block = LoadSortingListContinuation(viewModel, null))
                    }
                }
                return Unit
            }
        }
    }
}
