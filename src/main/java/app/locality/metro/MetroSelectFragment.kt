/*
 * Hosts the metro selection screen. On view creation it wires toolbar, search and button clicks to
 * the view model, starts lifecycle-bound collectors, and picks the list or map child depending on
 * whether the view model already has a location. The view model comes from a factory built by
 * DeferredAction kind 0 with the fragment's arguments. Suggestions clicked elsewhere reach it
 * through a fragment result on the activity's fragment manager, and newInstance packs the
 * arguments the view model reads.
 */
package app.locality.metro

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import action.ShowMetroChild
import arguments.ArgumentsProducer
import com.google.android.material.button.MaterialButton
import it.mivenia.android.core.databinding.FragmentSelectMetroBinding
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shortcut.RequestShortcutUtils
import theme.getThemeColor
import v5.FragmentViewBindings
import it.mivenia.android.core.R

/**
 * Fragment for choosing metro stations, shown as a list when a location is known and as a map otherwise.
 */
class MetroSelectFragment() : Fragment(R.layout.fragment_select_metro) {

    internal val binding: FragmentSelectMetroBinding by FragmentViewBindings.viewBinding(
        this,
        FragmentSelectMetroBinding::bind
    )

    /**
     * The factory producer is DeferredAction kind 0; the cast is unchecked because its invoke
     * returns Any?, and it runs only when the view model is first requested.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: MetroSearchViewModel by viewModels(
        factoryProducer = DeferredAction(0, this, ArgumentsProducer(this, 3)) as () -> ViewModelProvider.Factory
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the activity's fragment manager, so results set there under this key reach
        // the view model; with the fragment as lifecycle owner, the listener is removed once the
        // fragment is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "ON_METRO_SUGGESTION_CLICKED_KEY",
            this
        ) { _, bundle ->
            bundle.extractSuggestion().let { suggestion ->
                viewModel.toMap(suggestion)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shortcut setup runs both here and when the view is created.
        activity?.let {
            RequestShortcutUtils.setup(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            RequestShortcutUtils.setup(it)
        }

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationIconTint(requireContext().getThemeColor(R.attr.colorOnPrimary))
        // Back navigation finishes the whole host activity rather than popping this fragment.
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        (binding.actionButtonLayout.actionButton as MaterialButton).setOnClickListener {
            viewModel.toMap()
        }
        // Confirm and menu buttons share MetroClickListener, told apart by the second argument.
        binding.bottomSheet.confirmButton.setOnClickListener(MetroClickListener(this, 3))
        binding.menuButton.setOnClickListener(MetroClickListener(this, 2))
        binding.title.text = getString(R.string.search_title)
        // Search bar, clear button and search text all open search with no location type.
        binding.searchBar.setOnClickListener {
            viewModel.toSearchActivity(locationType = null)
        }
        binding.searchClearButton.apply {
            setOnClickListener {
                viewModel.toSearchActivity(locationType = null)
            }
            isVisible = false
        }
        binding.searchText.apply {
            hint = getString(R.string.localities_search_hint)
            setOnClickListener {
                viewModel.toSearchActivity(
                    locationType = null
                )
            }
        }
        // Both collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { RepeatOnStartedLambda(this@MetroSelectFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnStarted {
                viewModel.launch()
            }
        }

        // With a known location the stations are loaded and shown as a list, otherwise the map is shown.
        val hasLocation = viewModel.location != null
        // Example: with a location, its stations load and LIST_TAG is shown with the toggle menu
        // visible; without one, MAP_TAG is shown and the menu stays hidden.
        val metroChild = if (hasLocation) {
            val locationId = viewModel.location?.id ?: ""
            // Launched in viewModelScope, so loading continues past this view's lifetime.
            viewModel.viewModelScope.launch {
                viewModel.loadMetroByLocation(locationId)
            }
            MetroChild.LIST_TAG
        } else {
            MetroChild.MAP_TAG
        }
        // The general state is updated first, so it already names the child by the time
        // ShowMetroChild is dispatched.
        viewModel.generalState.update {
            it.copy(currentVisibleMetroChild = metroChild, isToggleMenuVisible = hasLocation)
        }
        viewModel.onAction(ShowMetroChild(metroChild))
    }

    companion object {
        /**
         * A metro screen for [locality] and the suggestion it was [searchedSuggestion] from. The
         * locality and suggestion go under the keys the view model reads them with, and
         * [addToCentersList] as the edit-search flag; the other flags are kept under their own
         * names.
         */
        fun newInstance(
            locality: Location? = null,
            searchedSuggestion: LocalitySearchSuggestion? = null,
            restoreBottomSheetState: Boolean = false,
            onMetroSelected: Boolean = false,
            addToCentersList: Boolean = false,
            fromChangeSearch: Boolean = false,
        ): MetroSelectFragment = MetroSelectFragment().apply {
            // Locality and suggestion are stored as null when absent; the four flags default to
            // false.
            arguments = Bundle().apply {
                putParcelable("location_args", locality)
                putParcelable("locality_suggestion", searchedSuggestion)
                putBoolean("is_from_edit_search", addToCentersList)
                putBoolean("restore_bottom_sheet_state", restoreBottomSheetState)
                putBoolean("on_metro_selected", onMetroSelected)
                putBoolean("from_change_search", fromChangeSearch)
            }
        }
    }
}
