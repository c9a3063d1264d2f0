package ads.list

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import it.mivenia.android.presentation.n
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.login2.UserManager
import app.analytics2.EntryPoint
import app.count.AdsCollectionInfo
import app.navigation.SelectCollection
import app.util3.AppUtils
import kotlinx.coroutines.launch
import repositories.Repositories
import sensor.BundleUtils

/**
 * The injected sheet (its injection base is [HiltFragmentBaseThird]) that picks one of the user's
 * saved-ads collections, drawn by [SelectAdsDialog]: the same sheet as [AdsCollectionDialog]. It is
 * opened with "entry_point_args" and "actual_ads_collection_args" (the collection open now); the
 * chosen collection's id goes back to the caller as the "key_select_ads_collection" fragment
 * result, after which the sheet dismisses itself.
 */
open class AdsCollectionSelectorFragment : HiltFragmentBaseThird() {

    /**
     * The sheet's view model, created with the entry point and the current collection; it shows the
     * signed-in user's collections as the device keeps them.
     */
    val viewModel: Lazy<RenveLioViewModel> = viewModels<RenveLioViewModel>(
        factoryProducer = {
            viewModelFactory {
                initializer {
                    val arguments = requireArguments()
                    // The cast fails if the arguments carry no entry point, as for AdsCollectionDialog.
                    val entryPoint = AppUtils.readParcelable(arguments, "entry_point_args", EntryPoint::class.java)
                        as EntryPoint
                    val adsCollectionArgs = arguments.getString("actual_ads_collection_args")
                    RenveLioViewModel(entryPoint, adsCollectionArgs).apply {
                        UserManager(requireContext()).getCachedUser()?.id?.let { userId ->
                            observeCollections(Repositories.remoteAdsStore(requireContext()), userId)
                            val savedAds = com.google.android.gms.internal.measurement.s1_2.n(requireContext(), limits.PageLimit(0)).observeCountByStatus(4, userId)
                            viewModelScope.launch { savedAds.collect { savedAdsCount.value = it as Int } }
                        }
                    }
                }
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Follows the view model's routes while the view exists: a selected collection is sent
        // back and the sheet dismissed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.value.routeFlow.collect { route ->
                if (route is SelectCollection) {
                    setFragmentResult(
                        "key_select_ads_collection",
                        bundleOf("selected_ads_collection" to route.collectionId),
                    )
                    dismiss()
                }
            }
        }
    }

    override fun RenderContent(composer: Composer) {
        val content: @Composable () -> Unit = {
            val uiState by viewModel.value.uiState.collectAsState()
            SelectAdsDialog(
                uiState,
                { info: AdsCollectionInfo -> viewModel.value.onAction(SelectCollection(info.id)) },
                { dismiss() },
                { openCreateCollection() },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** Closes this sheet before showing the create-collection sheet, so the two never stack. */
    private fun openCreateCollection() {
        dismiss()
        CollectionsFragment().apply {
            arguments = BundleUtils.toBundle("entry_point" to EntryPoint.SelectCalbeFen)
        }.show(parentFragmentManager, "CreateAdsCollectionFragment")
    }
}
