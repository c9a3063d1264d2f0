/*
 * Shows metro lines and their stations as an accordion list and turns taps on it into changes of a
 * view model shared with the parent fragment. The adapter's three callbacks expand or collapse a
 * line, toggle a whole line, or toggle one station; each selection change writes to the view
 * model, reapplies the current location and moves the map. The callbacks never touch the adapter
 * directly: the list is redrawn only from availableStationsFlow, collected while the view is
 * started.
 */
package metro2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.events.UiEvent
import app.locality.metro.MetroSearchViewModel
import app.galroren.ui.ZoneAdapter
import app.ui.bindView
import app.ui.binding.FragmentAccordionListBinding
import app.viewbinding.viewBinding
import it.mivenia.android.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MetroListFragment : Fragment(R.layout.fragment_accordion_list) {

    val binding by viewBinding(FragmentAccordionListBinding::bind)
    val recyclerView by bindView<RecyclerView>(R.id.recycler_view)
    val emptyView by bindView<View>(R.id.empty_view)

    /**
     * Scoped to the parent fragment, so this list and its parent share one instance and its state;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel by viewModels<MetroSearchViewModel>(ownerProducer = { requireParentFragment() })

    /** The height of a station row in pixels (48dp), by which a scroll to a station is measured. */
    val stationItemHeight: Lazy<Int> = lazy { (48 * resources.displayMetrics.density).toInt() }

    /** The height of a metro line row in pixels (56dp), by which a scroll to a line is measured. */
    val lineItemHeight: Lazy<Int> = lazy { (56 * resources.displayMetrics.density).toInt() }

    /**
     * Assigned in onViewCreated; renderLines needs it set first, or the lateinit access throws.
     */
    internal lateinit var metroListAdapter: ZoneAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the expanded line collapses it (null), any other line becomes the expanded one,
        // so at most one line is open at a time.
        metroListAdapter = ZoneAdapter(
            onLineClick = { lineId ->
                viewModel.locationState.update { state ->
                    state.copy(expandedMetroLineId = if (state.expandedMetroLineId != lineId) lineId else null)
                }
            },
            onLineChecked = { clickedLine ->
                val newMetroLine = clickedLine.copy(
                    metroStations = clickedLine.metroStations.map {
                        // All stations get the same flag: if any was selected, all are cleared; if
                        // none was, all are selected, e.g. 1 of 5 selected leads to 0 of 5.
                        it.copy(
                            isSelected = !clickedLine.anyStationSelected,
                        )
                    },
                )
                if (newMetroLine.anyStationSelected) viewModel.emptyState.send(UiEvent.Default)

                val clickedMetroLine = viewModel.stations.find { it.metroLine.id.toString() == newMetroLine.id }
                val selectedMetroStations = clickedMetroLine?.metroStations.orEmpty()

                val selectedMetroList = viewModel.selectedStations
                    .run {
                        // Selecting appends the line's stations to the current selection;
                        // deselecting removes selected stations whose name matches one of the
                        // line's, comparing names, not ids.
                        if (newMetroLine.anyStationSelected) this + selectedMetroStations
                        else filter { station -> selectedMetroStations.all { it.name != station.name } }
                    }

                viewModel.searchState.update { it.copy(selectedMetroList = selectedMetroList) }
                viewModel.reapplyCurrentLocation()
                clickedMetroLine?.metroStations?.minByOrNull { it.stopNumber }?.let(viewModel::moveMapTo)
            },
            onStationChecked = { clickedStation ->
                val isSelected = clickedStation.isSelected
                if (!isSelected) viewModel.emptyState.send(UiEvent.Default)

                viewModel.stations
                    .find { it.metroLine.id.toString() == clickedStation.lineId }
                    ?.metroStations
                    ?.find { it.id.toString() == clickedStation.id }
                    ?.let {
                        // isSelected is the state before the tap, so an unselected station is
                        // selected and a selected one deselected.
                        if (!isSelected) viewModel.selectStation(it, false)
                        else viewModel.deselectStation(it)
                        // Keeps the tapped station's line expanded after the change.
                        viewModel.locationState.update {
                            it.copy(expandedMetroLineId = clickedStation.lineId)
                        }
                        viewModel.reapplyCurrentLocation()
                        viewModel.moveMapTo(it)
                    }
            },

            )

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = metroListAdapter
            clipToPadding = false
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // repeatOnLifecycle stops collecting when the view drops below STARTED and starts a fresh
        // collection when it is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectState() }
            }
        }
    }

    private suspend fun collectState() {
        viewModel.availableStationsFlow.collect { renderLines(it) }
    }

    private fun renderLines(list: List<MetroLineUiModel>) {

        metroListAdapter.submitList(list)
        // The empty view shows only when the flow emits an empty list.
        emptyView.isVisible = list.isEmpty()
    }

    companion object
}
