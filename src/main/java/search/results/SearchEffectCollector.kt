/*
 * Turns each NavigationAction from the view model's routeFlow into one UI step on the fragment:
 * opening a picker or chip dialog, starting an activity, showing a save or edit search sheet, or
 * changing the sheet state. Filter dialogs go through the launcher object held in lazyValue.
 * Screens started for a result go through the fragment's launchers: resultLauncher1,
 * resultLauncher2, resultLauncher5, filtersLauncher, intentLauncher or lazyValue2. Many branches
 * call requireContext or requireActivity, so emit expects an attached fragment. Actions that match
 * no branch are ignored.
 */
package search.results

import activityresult.launch
import activitystarter.ActivityStarterIntent
import app.search.alerts.DeleteSearchMode
import app.search.alerts.EditSearchResultInput
import app.analytics2.EntryPoint
import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import app.actions.SearchEditSheet
import extensions.launchActivity
import app.filter.ChipFilterDialogFragment
import it.mivenia.android.R
import it.mivenia.android.ad.detail.presentation.AdDetailSlidingActivity
import it.mivenia.android.agency.presentation.AgencyDetailActivity
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity
import it.mivenia.android.messaging.thread.presentation.MessagingThreadDetailSlidingActivity
import it.mivenia.android.profile.login.LoginActivity
import it.mivenia.android.widget.picker.PickerActivity
import kotlinx.coroutines.flow.FlowCollector
import app.mapdraw2.Extras
import mapmodel.LatLngZoom
import app.navigation.AdDetailUiState
import navigation.ChangeSheetStateEvent
import app.navigation.ContactAdvertiserState
import app.navigation.DefaultFilterView
import app.navigation.LoginAction
import app.navigation.ExpandableMultiSelectDialog
import app.navigation.MultiSelectBottomSheetDialog
import app.navigation.MultiSelectionFilterView
import app.navigation.NavigationAction
import app.navigation.NumericPickerDialogState
import navigation.OpenAgencyEvent
import navigation.OpenCreateOrUpdateSearchEvent
import navigation.OpenFilters
import app.callbacks.FiltersResultInput
import navigation.OpenLocalityEvent
import navigation.OpenLoginEvent
import navigation.OpenMapEvent
import navigation.OpenMessagingEvent
import navigation.OpenPickerEvent
import navigation.OpenSaveSearch
import navigation.OpenSaveSearchEvent
import app.navigation.SaveSearchAction
import app.search4.SearchEntrySource
import app.navigation.SingleSelectBottomSheetState
import app.navigation.SortingList
import app.math2.PickerIntents
import app.math2.sortingIntent
import app.picker.PickerResultInput
import app.savesearch.SaveSearchBottomSheet
import tracking.MapOrigin

@SuppressLint("ResourceType")
class SearchEffectCollector(private val fragment: SearchResultsFragment) : FlowCollector<NavigationAction> {
    /**
     * The when tests branches top to bottom, so an action matching several of these types takes
     * only the first matching branch.
     */
    override suspend fun emit(value: NavigationAction) {
        val fragment = fragment

        when (value) {
            is NumericPickerDialogState -> {
                // The lazyValue launcher opens the dialogs itself and also supplies the context
                // and fragmentManager that the two chip dialog branches below use.
                val pickerLauncher = fragment.lazyValue.value
                pickerLauncher.openNumericPicker(value.args, value.search)
            }

            is SingleSelectBottomSheetState -> {
                val pickerLauncher = fragment.lazyValue.value
                // The single select chip dialog gets the bathrooms title and true as its third
                // argument. The multi select branch passes false with its own title. Both are
                // shown under the same tag.
                ChipFilterDialogFragment.newInstance(pickerLauncher.context.getString(R.string.filter_bathrooms), value.search, true, value.args)
                    .show(pickerLauncher.fragmentManager, "ChipFilterDialogFragment")
            }

            is ExpandableMultiSelectDialog -> {
                val pickerLauncher = fragment.lazyValue.value
                pickerLauncher.openExpandableSelection(value.args, value.search)
            }

            is MultiSelectBottomSheetDialog -> {
                val pickerLauncher = fragment.lazyValue.value
                ChipFilterDialogFragment.newInstance(pickerLauncher.context.getString(R.string.filter_multi_select_title), value.search, false, value.args)
                    .show(pickerLauncher.fragmentManager, "ChipFilterDialogFragment")
            }

            is MultiSelectionFilterView -> {
                // Filter views open by the filter alone, without the search or args passed to the
                // dialog branches above.
                val pickerLauncher = fragment.lazyValue.value
                pickerLauncher.openMultiSelectPicker(value.filter)
            }

            is DefaultFilterView -> {
                val pickerLauncher = fragment.lazyValue.value
                pickerLauncher.openPicker(value.filter)
            }

            is OpenPickerEvent -> {
                val requireContext = fragment.requireContext()
                // The picker intent is built from the filter's pickerConfig and started through
                // resultLauncher2. The sorting branch uses the same launcher, so both results come
                // back through one launcher.
                val pickerIntent = PickerActivity.createIntent(requireContext, value.filter.pickerConfig)
                fragment.resultLauncher2.launch(PickerResultInput(pickerIntent), fragment.requireActivity())
            }

            is OpenFilters -> {
                // The filters of the shown search, as the filters contract opens them over the results.
                fragment.filtersLauncher.launch(FiltersResultInput(value.args.search, EntryPoint.SearchResultsList), fragment.requireActivity())
            }

            is SortingList -> {
                // The picked sort order comes back through resultLauncher2, as the pickers' do.
                fragment.resultLauncher2.launch(PickerResultInput(PickerIntents.sortingIntent(fragment.requireContext(), value.sortOrderList.items)), fragment.requireActivity())
            }

            is OpenAgencyEvent -> {
                // The request already describes what to open, and null is passed where other
                // branches pass the activity.
                fragment.resultLauncher1.launch(value.request, null)
            }

            is OpenLocalityEvent -> {
                val location = value.location
                val activityStarterLauncher = fragment.intentLauncher
                // The screen depends on the location type. POLYGON and CIRCLE open the map screen,
                // and any other type, null included, opens the locality list. Example: a CIRCLE
                // location yields SearchLocationOnMapActivity with Extras(CIRCLE, location, null).
                val intent = when (location.type) {
                    Location.Type.POLYGON, Location.Type.CIRCLE -> {
                        // type cannot be null here, since only POLYGON or CIRCLE reach this
                        // branch.
                        SearchLocationOnMapActivity.createIntent(fragment.requireContext(), Extras(location.type!!, location, null))
                    }

                    else -> {
                        // Only the edit search route adds is_from_edit_search=true. The plain
                        // route leaves the extra out entirely.
                        if (value.isFromEditSearch) {
                            SelectLocalityActivity.createIntent(fragment.requireContext(), location).putExtra("is_from_edit_search", true)
                        } else {
                            SelectLocalityActivity.createIntent(fragment.requireContext(), location)
                        }
                    }
                }
                // Both the map intent and the list intent start through intentLauncher, wrapped in
                // ActivityStarterIntent.
                activityStarterLauncher.launch(ActivityStarterIntent(intent), fragment.requireActivity())
            }

            is OpenSaveSearchEvent -> {
                // Opens the edit screen in DeleteSearchMode.DELETE with the search's analytics,
                // result count, area surface and entry point. Its result returns through
                // resultLauncher5.
                fragment.resultLauncher5.launch(EditSearchResultInput(value.search, DeleteSearchMode.DELETE, value.searchAnalytics, value.totalResults, value.searchAreaSurface, value.entryPoint), fragment.requireActivity())
            }

            is OpenCreateOrUpdateSearchEvent -> {
                // The sheet is shown under the tag CreateOrUpdateSearchDialogFragment, which the
                // SaveSearchAction branch looks up before showing its own sheet.
                SearchEditSheet().apply {
                    arguments = bundleOf(
                        "extra_saved_search_args" to value.savedSearch,
                        "extra_new_search_args" to value.newSearch,
                        "extra_listings_ids_args" to value.joinedListingsIds,
                        "extra_total_results_args" to value.totalResults,
                        "extra_search_area_surface_args" to value.searchAreaSurface,
                        "extra_update_dialog_trigger_args" to value.dialogTrigger,
                        "extra_entry_point_args" to value.entryPoint,
                    )
                }.show(fragment.parentFragmentManager, "CreateOrUpdateSearchDialogFragment")
            }

            is SaveSearchAction -> {
                // Example: while the create or update sheet is showing, a SaveSearchAction is
                // dropped, not queued.
                val fragmentManager = fragment.parentFragmentManager
                // Only one save/update search dialog may be shown at a time
                if (fragmentManager.findFragmentByTag("SaveSearchDialogFragment") == null && fragmentManager.findFragmentByTag(
                        "CreateOrUpdateSearchDialogFragment") == null) {
                    SaveSearchBottomSheet().apply {
                        // The entry point goes under the key entry_point here, whereas the create
                        // or update sheet receives it as extra_entry_point_args.
                        arguments = bundleOf("extra_search_args" to value.search, "extra_listings_ids_args" to value.joinedListingsIds, "extra_search_analytics_args" to value.analytics, "extra_search_total_results_args" to value.totalResults, "extra_search_area_surface_args" to value.searchAreaSurface, "extra_save_dialog_trigger_args" to value.dialogTrigger, "entry_point" to value.entryPoint)
                    }.show(fragment.parentFragmentManager, "SaveSearchDialogFragment")
                }
            }

            is OpenLoginEvent -> {
                // Starts login with 0 and the event's source through lazyValue2. LoginAction also
                // ends here by re-emitting itself as an OpenLoginEvent.
                fragment.lazyValue2.launch(LoginActivity.createIntent(fragment.requireContext(), 0, value.source), fragment.requireActivity())
            }

            // The results' own login route (a save or a hide asked while signed out) opens the login as OpenLoginEvent does.
            is LoginAction -> emit(OpenLoginEvent(value.entryPoint))

            // The results' own prompt to save a new search opens the save search sheet as its button does, opened by itself.
            is OpenSaveSearch -> fragment.viewModel.saveSearch(value.search, SearchEntrySource.valueOf(value.trigger.name))

            is OpenMapEvent -> {
                val activityStarterLauncher = fragment.intentLauncher
                val camera = value.camera
                // The location slot is null and the camera target and zoom become a LatLngZoom.
                // This is the reverse of the OpenLocalityEvent map route, which passes a location
                // and no camera.
                val extras = Extras(value.locationType, null, LatLngZoom(camera.target, camera.zoom))
                val intent = SearchLocationOnMapActivity.createIntent(fragment.requireContext(), extras)
                activityStarterLauncher.launch(ActivityStarterIntent(intent), fragment.requireActivity())
            }

            is OpenMessagingEvent -> {
                // The nullable context is used instead of requireContext, so an event that arrives
                // while the fragment is detached is dropped instead of throwing.
                val contextOrNull = fragment.context
                if (contextOrNull != null) {
                    fragment.launchActivity(MessagingThreadDetailSlidingActivity.getThreadDetailSlidingIntent(contextOrNull, value.thread, value.entryPoint))
                }
            }

            is ChangeSheetStateEvent -> {
                // When sheetController is null, the state change is skipped.
                fragment.sheetController?.setState(value.state)
            }

            is AdDetailUiState -> {
                // Opens the ad detail at the ad's current image position, with MapOrigin and the
                // SearchResultsMap entry point.
                fragment.launchActivity(AdDetailSlidingActivity.createIntent(fragment.requireActivity(), value.adUiModel.ad, value.adUiModel.currentImagePosition, MapOrigin, EntryPoint.SearchResultsMap))
            }

            is ContactAdvertiserState -> {
                // Starts the agency screen directly, not through any of the fragment's result
                // launchers.
                AgencyDetailActivity.startAgencyDetailActivity(fragment.requireContext(), value.agency)
            }

            else -> Unit
        }
    }
}
