package ads.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.main.RouteViewModel
import app.navigation.CloseScreen
import app.navigation.CollectionsUpdatedEvent
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope

/**
 * The collections sheet's view collection: while the sheet's view is started, the routes of its
 * view model are read, and closing the screen dismisses the sheet; once the collections are
 * updated, the sheet hands the list its result and is dismissed.
 */
class LifecycleCollectLambda(
    private val fragment: MapBottomSheetFragment,
) : suspend (CoroutineScope) -> Unit {
    /** As a launch block; the second argument is the unused completion slot of that block. */
    constructor(fragment: MapBottomSheetFragment, completion: Any?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection restarts on each STARTED and is cancelled on STOPPED; this call suspends
        // until the view lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val viewModel: RouteViewModel = fragment.viewModel.value
            viewModel.routeFlow.collect { route ->
                if (route is CloseScreen || route is app.navigation.NavigationAction.CloseScreen) {
                    fragment.dismiss()
                } else if (route is CollectionsUpdatedEvent) {
                    // The list marks the ad's row and tells whether it was added or removed.
                    val result = bundleOf(
                        "ad_added_to_one_collection" to route.added,
                        "ad_position_arg" to fragment.requireArguments().getInt("ad_position_arg"),
                        "ad_is_in_collection" to route.deleted,
                    )
                    fragment.parentFragmentManager.setFragmentResult("add_or_remove_from_collection_request_key", result)
                    fragment.dismiss()
                }
            }
        }
    }
}
