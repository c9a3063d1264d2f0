package ads.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.main.RouteViewModel
import app.navigation.CloseScreen
import kotlinx.coroutines.CoroutineScope

/**
 * The collections sheet's view collection: while the sheet's view is started, the routes of its
 * view model are read, and closing the screen dismisses the sheet.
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
                }
            }
        }
    }
}
