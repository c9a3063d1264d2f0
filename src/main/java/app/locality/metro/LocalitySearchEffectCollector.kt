/*
 * Turns values from several view-model flows of MetroSelectFragment into UI work, using one
 * collector per flow and choosing the handler by the `kind` given at construction. Kind 0 handles
 * navigation actions. It asks the host activity, when it implements SearchModeFragment.Navigator,
 * to close, switch mode or navigate. It sets a fragment result before triggering back. It also
 * adds, hides and shows the list and map children inside childFragmentContainer. Kinds 1 to 3
 * write search bar, menu and confirm button state into fragment.binding, so they must only be
 * collected while the fragment's view exists.
 */
package app.locality.metro

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.bridge.ZonePolygonsFragment
import app.locality.filters.LocalityFiltersDialog
import app.navigation.BackPressedEvent
import app.navigation.ClearInputEvent
import app.navigation.CloseSearchEvent
import app.navigation.LocationSelected2
import app.navigation.NavigationAction
import app.navigation.OpenMetroSearchEvent
import app.navigation.ShowFragmentEvent
import app.navigation.ShowSearchModeEvent
import app.navigation.ToggleListMapDestination
import app.searchmode.ListSearchMode
import app.searchmode.MapSearchMode
import app.ui.anim.ViewAnimations
import it.mivenia.android.R
import app.locality.flow.LocalitySearchFragment
import app.locality.flow.SearchModeFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import metro2.MetroListFragment

/**
 * Flow collector used to handle [MetroSelectFragment] UI effects
 */
internal class LocalitySearchEffectCollector(
    private val fragment: MetroSelectFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Values are cast without checks, so a collector built with the wrong kind for its flow throws
     * ClassCastException on the first emission. Any kind above 2 is treated as confirm button
     * state.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onNavigationAction((value as NavigationAction))
            1 -> renderSearchBar((value as MetroSearchBarUiState))
            2 -> renderMenu((value as MetroMenuUiState))
            else -> renderConfirmButton((value as MetroConfirmButtonUiState))
        }
    }

    /**
     * Handles different navigation actions within the [MetroSelectFragment] by showing or navigating to different fragments based on the [NavigationAction] object received.
     *
     * @param action The [NavigationAction] object that represents the desired action to be performed
     */
    private fun onNavigationAction(action: NavigationAction) {
        // The activity-facing branches do nothing when the activity is not a Navigator.
        // CloseSearchEvent uses a safe cast, and showSearchMode and openMetroSearch check with
        // `is` first.
        when (action) {
            is CloseSearchEvent -> (fragment.activity as? SearchModeFragment.Navigator)?.closeSearch()
            is ShowSearchModeEvent -> showSearchMode(
                action.isMapMode,
                action.suggestion
            )
            is OpenMetroSearchEvent -> openMetroSearch(action.cityParentId)
            is ClearInputEvent -> popScreen(true)
            is BackPressedEvent -> popScreen(false)
            is ShowFragmentEvent -> showFragment(action.child)
            is ToggleListMapDestination -> toggleListMapDestination(action.currentVisibleMetroChild)
            is LocationSelected2 -> onLocationSelected(action)
        }
    }

    private fun showSearchMode(isMapMode: Boolean, suggestion: Any?) {
        if (fragment.activity is SearchModeFragment.Navigator) {
            (fragment.activity as SearchModeFragment.Navigator).showSearchMode(isMapMode, suggestion)
        }
    }

    private fun openMetroSearch(cityParentId: String?) {
        if (fragment.activity is SearchModeFragment.Navigator) {
            val navigator = fragment.activity as SearchModeFragment.Navigator
            val localitySearchFragment = LocalitySearchFragment()
            // The new LocalitySearchFragment is told it is a new search with the metro map
            // fragment already added. It gets no location, zero top padding, administrative level
            // 9 and the given city parent id, which may be null.
            localitySearchFragment.arguments = Bundle().apply {
                putParcelable("location_args", null)
                putBoolean("is_new_search_args", true)
                putInt("padding_top", 0)
                putBoolean("is_metro_map_fragment_added_args", true)
                putInt("administrative_level_args", 9)
                putString("city_parent_id_args", cityParentId)
            }
            navigator.navigateTo(localitySearchFragment, "LocalitySearchFragment", false)
        }
    }

    private fun popScreen(clearInput: Boolean) {
        // The result is stored under POP_SCREEN_ACTION before the back press pops the screen. With
        // clearInput true the bundle carries CLEAR_INPUT_ACTION = true; otherwise it is empty.
        // This lets a receiver tell ClearInputEvent apart from BackPressedEvent.
        fragment.activity?.supportFragmentManager?.setFragmentResult(
            "POP_SCREEN_ACTION",
            if (clearInput) bundleOf("CLEAR_INPUT_ACTION" to true) else bundleOf()
        )
        fragment.activity?.onBackPressed()
    }

    private fun showFragment(child: MetroChild) {
        // MAP_TAG gives a ZonePolygonsFragment and any other child a MetroListFragment. It is
        // added, not replaced, under child.toString() so toggleListMapDestination can find it by
        // tag later.
        val childFragment: Fragment =
            if (child == MetroChild.MAP_TAG) ZonePolygonsFragment() else MetroListFragment()
        fragment.childFragmentManager.commit {
            add(R.id.childFragmentContainer, childFragment, child.toString())
        }
    }

    /**
     * Hides the currently visible child and shows the other one, adding it if it was never added.
     */
    private fun toggleListMapDestination(current: MetroChild) {
        val currentFragment = fragment.childFragmentManager.findFragmentByTag(current.toString())
        // The current child is hidden in its own transaction before the other one is looked up. If
        // no fragment has the current tag, this commit is empty.
        fragment.childFragmentManager.commit {
            if (currentFragment != null) {
                hide(currentFragment)
            }
        }
        // Tracks the mode being switched to: leaving the list tracks MapSearchMode, and leaving
        // the map tracks ListSearchMode.
        val pair: Pair<MetroChild, Fragment> = when (current) {
            MetroChild.LIST_TAG -> {
                fragment.viewModel.searchModeTracker.track(MapSearchMode)
                MetroChild.MAP_TAG to ZonePolygonsFragment()
            }
            MetroChild.MAP_TAG -> {
                fragment.viewModel.searchModeTracker.track(ListSearchMode)
                MetroChild.LIST_TAG to MetroListFragment()
            }
        }
        val newTag = pair.first
        val newFragment = pair.second
        // Records the child that is now visible in uiState.
        fragment.viewModel.uiState.update { it.copy(currentVisibleMetroChild = newTag) }
        val childFragmentManager = fragment.childFragmentManager
        val tag = newTag.toString()
        // Example: the first toggle from LIST_TAG finds no MAP_TAG fragment and adds the new
        // ZonePolygonsFragment. Toggling back from MAP_TAG finds the hidden list fragment and
        // shows it, so hidden children are reused and not re-created.
        val existingFragment = childFragmentManager.findFragmentByTag(tag)
        childFragmentManager.commit {
            if (existingFragment != null) {
                show(existingFragment)
            } else {
                add(R.id.childFragmentContainer, newFragment, tag)
            }
        }
    }

    private fun onLocationSelected(action: LocationSelected2) {
        val context = fragment.requireContext()
        // If the arguments or the keys are missing, new search defaults to true and both source
        // flags default to false.
        val isNewSearch = fragment.arguments?.getBoolean("is_new_search_args", true) ?: true
        val isFromEditSearch = fragment.arguments?.getBoolean("is_from_edit_search", false) ?: false
        val isFromSearchInput = fragment.arguments?.getBoolean("is_from_search_input", false) ?: false
        LocalityFiltersDialog(context, isNewSearch, isFromEditSearch, isFromSearchInput).show(action.location)
    }

    private fun renderSearchBar(state: MetroSearchBarUiState) {
        // The text field is re-enabled on every search bar state. The clear icon becomes GONE, not
        // just invisible, so it leaves the layout when isClearVisible is false.
        fragment.binding.localityText.isEnabled = true
        fragment.binding.localityText.text = state.text
        fragment.binding.cancelIcon.visibility = if (state.isClearVisible) View.VISIBLE else View.GONE
    }

    private fun renderMenu(state: MetroMenuUiState) {
        fragment.binding.toggleMenu.isVisible = state.isToggleVisible
        // titleRes is resolved as a string resource through the fragment, so it must be a valid
        // string id.
        fragment.binding.menuButton.text = fragment.getString(state.titleRes)
    }

    /**
     * Clickability follows isEnabled at once. Visibility depends on the case: visible and enabled
     * stays VISIBLE with no animation, and visible and disabled posts a collapse. Hidden and
     * disabled is set to GONE, and hidden and enabled runs the expand animation.
     */
    private fun renderConfirmButton(state: MetroConfirmButtonUiState) {
        val isEnabled = state.isEnabled
        fragment.binding.bottomSheet.confirmButton.isClickable = isEnabled
        if (fragment.binding.bottomSheet.buttonContainer.visibility == View.VISIBLE || !isEnabled) {
            if (fragment.binding.bottomSheet.buttonContainer.visibility == View.VISIBLE && !isEnabled) {
                val container = fragment.binding.bottomSheet.buttonContainer
                // Queued on the container, so the collapse runs on a later UI-thread pass and not
                // inside this emission.
                container.post { ViewAnimations.collapse(container) }
            } else {
                fragment.binding.bottomSheet.buttonContainer.visibility =
                    if (isEnabled) View.VISIBLE else View.GONE
            }
        } else {
            ViewAnimations.expand(fragment.binding.bottomSheet.buttonContainer) {}
        }
    }
}
