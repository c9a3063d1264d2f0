package metro2

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.locality.metro.DefaultSource
import app.locality.metro.MetroSearchViewModel
import app.metro.MetroMapper

/**
 * Renders the station list each time the metro screen's [source] changes (a new search or
 * location): the lines of the location are built again from the view model, with the stations
 * selected so far marked and the line the user opened expanded.
 */
internal fun MetroListFragment.renderLines(source: DefaultSource) {
    // The metro screen's view model, shared with its parent: the provider hands back the instance already created there.
    val viewModel = ViewModelProvider(requireParentFragment())[MetroSearchViewModel::class.java]
    val list = MetroMapper(context).buildMetroGroups(
        viewModel.locationState.value.expandedMetroLineId,
        viewModel.stations,
        viewModel.selectedStations,
    )
    metroListAdapter.submitList(list)
    // The empty view shows only when there are no lines at all.
    emptyView.isVisible = list.isEmpty()
}
