package zone.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.ViewStateCollector
import app.galroren.ui.GalroRenHeaderUiModel
import app.galroren.ui.GalroRenWithMicroZoneUiModel
import app.galroren.ui.MicroZoneUiModel
import app.galroren.ui.ZoneAdapter
import app.ui.binding.FragmentZoneListBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import it.mivenia.android.R
import kotlinx.coroutines.launch
import zone2.ZoneViewModel

/**
 * The zones of the city under the locality map. It shares the view model of its parent fragment,
 * which owns the selection; this list only shows it and reports the clicks.
 */
class ZoneListFragment : Fragment(R.layout.fragment_zone_list) {

    val binding by viewBinding(FragmentZoneListBinding::bind)

    internal val viewModel: ZoneViewModel by viewModels(ownerProducer = { requireParentFragment() })

    internal val zoneListAdapter = ZoneAdapter(
        // The arrow expands the zone; a second click on the same zone collapses it.
        onArrowClick = ZoneClickHandler { zoneId ->
            val id = zoneId as String
            viewModel.updateZones(clearAfterUrbanArea = id, scrollToZoneId = id)
        },
        // A zone's row and a micro zone's row each toggle their selection: the view model's
        // deselectZone toggles a zone (with its micro zones), its selectZone a micro zone.
        onGalroRenClick = ZoneClickHandler { zone ->
            when (zone) {
                is GalroRenWithMicroZoneUiModel -> viewModel.deselectZone(zone.id.toInt(), updateSearchText = true)
                is GalroRenHeaderUiModel -> Unit
            }
        },
        onMicroZoneClick = ZoneClickHandler { microZone ->
            microZone as MicroZoneUiModel
            viewModel.selectZone(microZone.id.toInt(), updateSearchText = true)
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.zoneRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.zoneRecycler.adapter = zoneListAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.zoneListUiState.collect(ViewStateCollector(this@ZoneListFragment, ZONE_LIST_STATE))
            }
        }
    }

    /** Scrolls the list so the zone at [position] is at the top. */
    fun scrollToZone(position: Int) {
        (binding.zoneRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    override fun onDestroyView() {
        // The adapter outlives the view; detaching it keeps the old view from being held.
        binding.zoneRecycler.adapter = null
        super.onDestroyView()
    }

    companion object {
        // The ViewStateCollector kind that binds a ZoneListUiState to this fragment.
        private const val ZONE_LIST_STATE = 22

        fun newInstance() = ZoneListFragment()
    }
}
