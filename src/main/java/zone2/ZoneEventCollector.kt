/*
 * Handles each value emitted by one of the view model's flows against the fragment. actionId tells
 * which flow the value came from and therefore what type to cast it to: navigation actions, query
 * text, errors, a loading flag, or bottom-sheet state. A value of another type than the index
 * expects fails the cast with ClassCastException.
 */
package zone2

import it.mivenia.android.R
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialog.ErrorMessage
import filters.LocalityFiltersDialog
import app.locality.flow.SearchModeFragment
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import app.navigation.NavigationAction
import ui.showLoading

class ZoneEventCollector(
    private val fragment: SelectLocalityFragment,
    private val actionId: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        with(fragment) {
            when (actionId) {
                0 -> {
                    // NavigationAction kinds not listed fall to else and are ignored. Hybrid and
                    // list mode require the activity to be a SearchModeFragment.Navigator and do
                    // nothing otherwise.
                    when (val action = value as NavigationAction) {
                        is NavigationAction.SwitchToHybridMode -> if (activity is SearchModeFragment.Navigator) {
                            (activity as SearchModeFragment.Navigator).switchToTextMode2(action.hideSearchInput, action.isFromEditSearch)
                        }
                        is NavigationAction.ShowListMode -> (activity as? SearchModeFragment.Navigator)?.showListMode2()
                        is NavigationAction.CloseScreen -> activity?.finish()
                        is NavigationAction.PopScreen -> {
                            activity?.run {
                                // PopScreen and ClearInput both set a result under the same
                                // POP_SCREEN_ACTION key before going back. Only ClearInput adds
                                // the CLEAR_INPUT_ACTION flag, so a listener can tell the two
                                // apart.
                                supportFragmentManager.setFragmentResult("POP_SCREEN_ACTION", bundleOf())
                                onBackPressedDispatcher.onBackPressed()
                            }
                        }
                        is NavigationAction.ClearInput -> {
                            activity?.run {
                                supportFragmentManager.setFragmentResult("POP_SCREEN_ACTION", bundleOf("CLEAR_INPUT_ACTION" to true))
                                onBackPressedDispatcher.onBackPressed()
                            }
                        }
                        is NavigationAction.LocationSelected -> {
                            // If the arguments are missing, is_new_search_args falls back to true
                            // and the other two flags to false.
                            LocalityFiltersDialog(
                                requireContext(),
                                arguments?.getBoolean("is_new_search_args", true) ?: true,
                                arguments?.getBoolean("is_from_edit_search", false) ?: false,
                                arguments?.getBoolean("is_from_search_input", false) ?: false,
                            ).show(action.location)
                        }
                        else -> Unit
                    }
                }
                1 -> binding.toolbarSearchView.setText(value as String)
                // A null error is skipped. With no context attached, no dialog is shown and only
                // the debug line is logged.
                2 -> (value as Throwable?)?.let { error ->
                    Logger.debug("SelectZoneFragment", error.message.toString())
                    context?.let {
                        ErrorMessage(it).apply {
                            setTitle(R.string.generic_warning)
                            setMessage(R.string.generic_error_load_page)
                            // The dialog cannot be cancelled, so OK is the way out, and it asks
                            // the view model to close the screen.
                            setCancelable(false)
                            positiveButton(android.R.string.ok) { _, _ ->
                                viewModel.sendEvent(NavigationAction.CloseScreen)
                            }
                            show()
                        }
                    }
                }
                3 -> {
                    // A false value does nothing here: the loader is not hidden and the insets
                    // listener stays in place.
                    if (value as Boolean) {
                        activity?.showLoading(true, true)
                        // The listener consumes system window insets on the container so they are
                        // not passed on to its children.
                        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, insets ->
                            insets.consumeSystemWindowInsets()
                        }
                    }
                }
                else -> if ((value as BottomSheetUiState).isToCollapse && bottomSheetBehaviour.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }
}
