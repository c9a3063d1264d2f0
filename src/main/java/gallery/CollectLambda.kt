package gallery

import android.view.View
import app.note.OperatorFlow
import app.note.SwitchingCollector
import coroutines.CoroutineScope
import coroutines.launch
import flow.StateFlows

/**
 * Starts two coroutines: one for gallery state and one for navigation actions.
 */
internal fun CoroutineScope.collectLambda(fragment: GalleryFragment){
    // Declare a coroutine that collects items from the state flow
    launch {
        val viewModel = fragment.viewModel
        val stateFlows = viewModel.stateFlow
        val value = OperatorFlow(23, stateFlows, GalleryState::class)
        // The first state sets up toolbar, report button and items once; later states only update
        // the label.
        val state = StateFlows.first(value) as GalleryState

        fragment.binding.toolbar.visibility = if (state.isToolbarEnabled) View.VISIBLE else View.GONE
        fragment.binding.reportImageButton.visibility = if (state.isReportImageEnabled) View.VISIBLE else View.GONE

        // Get the view
        val galleryView = fragment.binding.galleryView

        // Set items to the view
        galleryView.setGalleryItems(state.currentPosition, state.items, state.itemType, state.thumbs, state.labels)

        val vm = fragment.viewModel
        // Later states go to StateCollector mode 1, which changes only the label text and
        // visibility.
        vm.stateFlow.collect(SwitchingCollector(20, StateCollector(fragment, 1), GalleryState::class))
    }

    // Declare a coroutine that observes navigation actions
    launch {
        fragment.viewModel.routeFlow.collect(StateCollector(fragment, 0))
    }
}
