/*
 * Turns values from the edit-search view model's flows into changes on the fragment's views, its
 * activity result and its child fragments. Each collector is built with a fixed caseIndex, and
 * emit picks one branch from it: 0 navigation, 1 search name, 2 alerts card, 3 active-search card,
 * 4 locality card, 5 filters card, 6 creation date, and any other index the delete dialog. The
 * Collect*Lambda classes create collectors for indices 0 to 4 and hand them to collect on one flow
 * each. Every branch casts the value to the type it expects, so a flow paired with the wrong index
 * fails with ClassCastException on its first value.
 */
package app.search.alerts

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.extensions.orZero
import app.filter.ActiveSearchDisabled
import app.filter.ActiveSearchEmpty
import app.filter.ActiveSearchHidden
import app.filter.ActiveSearchLimitReached
import app.filter.ActiveSearchLoading
import app.filter.ActiveSearchUiState
import app.filter.ActiveSearchesState
import app.filter.AlertsDisabledEvent
import app.filter.AlertsState
import app.filter.ConfirmEvent
import app.filter.DeleteSearchDialogFragment
import app.filter.HideAlertsEvent
import app.filter.LoadingAlertsEvent
import app.filter.RealTimeNotification
import app.filter.TooManyRealTimeNotificationSearches
import app.filter.TooManyResultsForDailyNotification
import app.filter.TooManyResultsForRealTimeNotification
import app.handlers.DispatchHandler
import app.map.MapSupport
import app.navigation.NavigationAction
import app.navigation.ResetEvent
import app.navigation.SearchDeletedEvent
import app.search.format.filterButtons
import app.search.format.filtersButtonsLabels
import app.search.format.toSpanned
import it.mivenia.android.R
import it.mivenia.android.search.presentation.edit.EditSearchActiveSearchCardBodySection
import it.mivenia.android.search.presentation.edit.EditSearchAlertsCardBodySection
import it.mivenia.android.search.presentation.edit.EditSearchFilterCardBodySection
import it.mivenia.android.search.presentation.edit.EditSearchLocalityCardBodySection
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Keeps no state between values: every emit reads the fragment's binding and card sections afresh,
 * so a repeated value simply reapplies the same view settings.
 */
class EditSearchEventCollector(
    val fragment: EditSearchFragment,
    val caseIndex: Int,
) : bm.j<Any?> {
    /**
     * Dispatches on caseIndex, not on the runtime type of value; the value's type is checked only
     * by the cast inside each branch.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Only ResetEvent and SearchDeletedEvent are handled; any other NavigationAction
                // falls through the when and changes nothing.
                when (val event = value as NavigationAction) {
                    is ResetEvent -> {
                        // With a null search no result is set, so the activity finishes with its
                        // default result, RESULT_CANCELED.
                        if (event.search != null) {
                            // Reset results carry action code 1 and deletions carry 0 in
                            // result_search_action, which lets the caller tell the two apart.
                            val intent =
                                Intent()
                                    .putExtra("result_search", event.search)
                                    .putExtra(
                                        "result_search_action",
                                        1,
                                    )
                            // The title is the current name field text with surrounding whitespace
                            // trimmed, so "  Flat  " is returned as "Flat".
                            fragment.requireActivity().setResult(
                                Activity.RESULT_OK,
                                intent.putExtra(
                                    "search_title",
                                    fragment.binding.textInputEditTextSearchName.text
                                        ?.trim()
                                        .toString(),
                                ),
                            )
                        }
                        // Finishes whether or not a result was set; activity is read as nullable
                        // here, so a detached fragment skips the finish instead of throwing.
                        fragment.activity?.finish()
                    }
                    is SearchDeletedEvent -> {
                        // A deletion returns only the search id, not the search object.
                        val intent =
                            Intent()
                                .putExtra("result_search_id", event.searchId)
                                .putExtra(
                                    "result_search_action",
                                    0,
                                )
                        // Unlike the reset path, requireActivity throws if the fragment is
                        // detached when the deletion arrives.
                        fragment.requireActivity().apply {
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
                Unit
            }
            1 -> {
                // Branch 1 mirrors the view model's name into the search name field.
                val text = (value as SearchNameEvent).name
                val editText = fragment.binding.textInputEditTextSearchName

                // Keep the cursor within the bounds of the new text
                var cursorPosition =
                    Math.min(
                        text.length.orZero(),
                        editText.selectionEnd,
                    )

                // Replace the text without notifying the watcher
                editText.removeTextChangedListener(fragment.backCallback)
                // Example: the field holds "Milan flat" with its cursor at 10 and the new text is
                // "Milan" (5 chars), so the cursor moves to 5; setSelection past the text length
                // would throw IndexOutOfBoundsException.
                editText.setText(text)
                editText.setSelection(cursorPosition)
                // Re-attached only after setSelection, so neither setText nor the cursor move
                // reaches backCallback as a user edit.
                editText.addTextChangedListener(fragment.backCallback)
            }
            // Alerts branch: every state except HideAlertsEvent shows alertsContainer, and the
            // card body is cast to EditSearchAlertsCardBodySection on each value before being
            // configured.
            2 ->
                when (val state = value as AlertsState) {
                    is HideAlertsEvent -> {
                        // Only the container is hidden; the card body keeps whatever settings the
                        // previous state applied.
                        fragment.binding.alertsContainer.visibility = View.GONE
                    }
                    is LoadingAlertsEvent -> {
                        with(fragment) {
                            binding.alertsContainer.visibility = View.VISIBLE
                            (alertsSection.body as EditSearchAlertsCardBodySection).let {
                                // Loading only turns the spinner on; the switches, view mode and
                                // banners stay as they were until a later state sets them.
                                it.setLoading(true)
                            }
                        }
                    }
                    is AlertsDisabledEvent ->
                        with(fragment) {
                            binding.alertsContainer.visibility = View.VISIBLE
                            (alertsSection.body as EditSearchAlertsCardBodySection).let {
                                // View mode 1 goes with the daily and immediate push settings,
                                // while mode 0 (ConfirmEvent) goes with the push and email
                                // settings.
                                it.setViewMode(1)
                                it.setLoading(false)
                                // These calls use the Enabled setters, whereas the other states
                                // use the Checked setters.
                                it.setDailyPushNotificationEnabled(false)
                                it.setImmediatePushNotificationEnabled(false)
                            }
                        }
                    is RealTimeNotification ->
                        with(fragment) {
                            binding.alertsContainer.visibility = View.VISIBLE
                            val realTimeNotificationSearchesCount =
                                state.realTimeNotificationSearchesCount
                            // The header suffix shows used and allowed real-time searches: actual
                            // 3 and max 5 give "(3/5)". The too-many states below build it the
                            // same way.
                            alertsSection.setHeaderSuffix(
                                "(${realTimeNotificationSearchesCount.actual}/${realTimeNotificationSearchesCount.max})",
                            )
                            (alertsSection.body as EditSearchAlertsCardBodySection).let {
                                it.setLoading(false)
                                it.setViewMode(1)
                                // Both switches follow the state's flags; this state sets no
                                // banners, so any banner shown by an earlier state stays as it
                                // was.
                                it.setImmediatePushNotificationsChecked(state.immediatePushSwitchChecked)
                                it.setDailyPushNotificationsChecked(state.dailyPushSwitchChecked)
                            }
                        }
                    is ConfirmEvent ->
                        with(fragment) {
                            // ConfirmEvent leaves loading and the header suffix untouched and
                            // configures the push and email rows in view mode 0.
                            binding.alertsContainer.visibility = View.VISIBLE
                            (alertsSection.body as EditSearchAlertsCardBodySection).let {
                                // Visibility and checked state are set from separate flags, so a
                                // row can be hidden yet still checked.
                                it.setPushNotificationsVisible(state.pushVisible)
                                it.setEmailNotificationsVisible(state.emailVisible)
                                it.setViewMode(0)
                                it.setPushNotificationsChecked(state.pushChecked)
                                it.setEmailNotificationsChecked(state.emailChecked)
                            }
                        }
                    is TooManyRealTimeNotificationSearches ->
                        with(fragment) {
                            // Real-time search limit reached: the immediate switch is forced off
                            // and an email banner is offered in its place.
                            binding.alertsContainer.visibility = View.VISIBLE
                            val realTimeNotificationSearchesCount =
                                state.realTimeNotificationSearchesCount
                            alertsSection.setHeaderSuffix(
                                "(${realTimeNotificationSearchesCount.actual}/${realTimeNotificationSearchesCount.max})",
                            )
                            (alertsSection.body as EditSearchAlertsCardBodySection).let {
                                it.setLoading(false)
                                it.setViewMode(1)
                                it.setImmediatePushNotificationsChecked(false)
                                it.setDailyPushNotificationsChecked(state.dailyPushSwitchChecked)
                                // getQuantityString gets max both as the quantity that picks the
                                // plural form and as the format argument, so max 1 picks the
                                // singular text with 1 in it.
                                it.showEmailBanner(
                                    it.resources.getQuantityString(
                                        R.plurals.realtime_notification_searches_limit,
                                        realTimeNotificationSearchesCount.max,
                                        realTimeNotificationSearchesCount.max,
                                    ).toSpanned(),
                                    R.string.notification_set_notification
                                ) {
                                    // Tapping the banner action asks confirmApiSuspend to enable
                                    // email notification; when confirmApiSuspend is null the tap
                                    // does nothing.
                                    confirmApiSuspend?.setEmailNotification(true)
                                }
                                // The push banner is hidden, so only the email banner shows for
                                // this state.
                                it.hidePushBanner()
                            }
                        }
                    is TooManyResultsForDailyNotification ->
                        with(fragment) {
                            // Too many results for daily alerts: the daily switch is forced off
                            // and a push banner shows the maxResults limit.
                            binding.alertsContainer.visibility = View.VISIBLE
                            val realTimeNotificationSearchesCount =
                                state.realTimeNotificationSearchesCount
                            alertsSection.setHeaderSuffix(
                                "(${realTimeNotificationSearchesCount.actual}/${realTimeNotificationSearchesCount.max})",
                            )
                            (alertsSection.body as EditSearchAlertsCardBodySection).let {
                                it.setLoading(false)
                                it.setViewMode(1)
                                it.setImmediatePushNotificationsChecked(state.immediatePushSwitchChecked)
                                it.setDailyPushNotificationsChecked(false)
                                val fromSavedSearches =
                                    requireArguments().getBoolean("extra_from_saved_Searches")
                                val maxResults = state.maxResults
                                // When opened from saved searches the banner has no action button,
                                // because both action arguments are null; otherwise its action
                                // enables push notification.
                                if (fromSavedSearches) {
                                    it.showPushBanner(
                                        it.resources.getQuantityString(
                                            R.plurals.notification_push_failure_from_saved_searches,
                                            maxResults,
                                            maxResults,
                                        ).toSpanned(),
                                        null,
                                        null,
                                    )
                                } else {
                                    it.showPushBanner(
                                        it.resources.getQuantityString(
                                            R.plurals.notification_push_failure,
                                            maxResults,
                                            maxResults,
                                        ).toSpanned(),
                                        R.string.notification_banner_action
                                    ) {
                                        confirmApiSuspend?.setPushNotification(true)
                                    }
                                }
                                // emailBanner is nullable, so the hide is skipped when there is no
                                // banner.
                                it.emailBanner?.isVisible = false
                            }
                        }
                    is TooManyResultsForRealTimeNotification ->
                        with(fragment) {
                            // Mirrors the daily case with the roles swapped: the immediate switch
                            // goes off, the message moves to the email banner, and the push banner
                            // is hidden.
                            binding.alertsContainer.visibility = View.VISIBLE
                            val realTimeNotificationSearchesCount =
                                state.realTimeNotificationSearchesCount
                            alertsSection.setHeaderSuffix(
                                "(${realTimeNotificationSearchesCount.actual}/${realTimeNotificationSearchesCount.max})",
                            )
                            (alertsSection.body as EditSearchAlertsCardBodySection).let {
                                it.setLoading(false)
                                it.setViewMode(1)
                                it.setImmediatePushNotificationsChecked(false)
                                it.setDailyPushNotificationsChecked(state.dailyPushSwitchChecked)
                                val fromSavedSearches =
                                    requireArguments().getBoolean("extra_from_saved_Searches")
                                val maxResults = state.maxResults
                                if (fromSavedSearches) {
                                    // Same split as the daily case: no action button from saved
                                    // searches, otherwise an action that enables email
                                    // notification.
                                    it.showEmailBanner(
                                        it.resources.getQuantityString(
                                            R.plurals.notification_email_failure_from_saved_searches,
                                            maxResults,
                                            maxResults,
                                        ).toSpanned(),
                                        null,
                                        null,
                                    )
                                } else {
                                    it.showEmailBanner(
                                        it.resources.getQuantityString(
                                            R.plurals.notification_email_failure,
                                            maxResults,
                                            maxResults,
                                        ).toSpanned(),
                                        R.string.notification_banner_action
                                    ) {
                                        confirmApiSuspend?.setEmailNotification(true)
                                    }
                                }
                                it.hidePushBanner()
                            }
                        }
                }
            // Active-search branch: Hidden, Loading and Disabled are matched by equality as single
            // objects and the rest by type; every state except Hidden shows activeSearchContainer.
            3 ->
                with(fragment) {
                    val state = value as ActiveSearchUiState
                    val activeSearchContainer = binding.activeSearchContainer
                    when (state) {
                        // Hiding leaves the activeSearchSection settings as they were.
                        ActiveSearchHidden -> activeSearchContainer.visibility = View.GONE
                        ActiveSearchLoading -> {
                            activeSearchContainer.visibility = View.VISIBLE
                            activeSearchSection.setLoading(true)
                        }
                        // Disabled shows the switch as available but unchecked and not enabled,
                        // and does not touch the header suffix.
                        ActiveSearchDisabled -> {
                            activeSearchContainer.visibility = View.VISIBLE
                            activeSearchSection.setLoading(false)
                            activeSearchSection.setActiveSearchAvailable(true)
                            activeSearchSection.setActiveSearchAvailable(true)
                            activeSearchSection.setActiveSearchSwitchChecked(false)
                            activeSearchSection.setActiveSearchSwitchEnabled(false)
                        }
                        is ActiveSearchEmpty -> {
                            // Empty takes its counts from snapshot rather than count and shows the
                            // not-available description beside an unchecked switch.
                            activeSearchContainer.visibility = View.VISIBLE
                            activeSearchSection.setLoading(false)
                            val activeSearchCount = state.snapshot
                            binding.activeSearchCard.setHeaderSuffix(
                                "(${activeSearchCount.actual}/${activeSearchCount.max})",
                            )
                            activeSearchSection.setActiveSearchAvailable(false)
                            activeSearchSection.setActiveSearchSwitchChecked(false)
                            activeSearchSection.setActiveSearchNotAvailableDesc(state.description)
                        }
                        is ActiveSearchesState -> {
                            // The header shows the counts, for example "(1/3)", and the switch
                            // follows isChecked.
                            activeSearchContainer.visibility = View.VISIBLE
                            val activeSearchCount = state.count
                            binding.activeSearchCard.setHeaderSuffix(
                                "(${activeSearchCount.actual}/${activeSearchCount.max})",
                            )
                            activeSearchSection.setLoading(false)
                            activeSearchSection.setActiveSearchAvailable(true)
                            activeSearchSection.setActiveSearchSwitchChecked(state.isChecked)
                        }
                        is ActiveSearchLimitReached -> {
                            // Uses the same settings as ActiveSearchesState and adds a banner
                            // whose plural text is chosen by count.max.
                            binding.activeSearchContainer.visibility = View.VISIBLE
                            val activeSearchCount = state.count
                            binding.activeSearchCard.setHeaderSuffix(
                                "(${activeSearchCount.actual}/${activeSearchCount.max})",
                            )
                            activeSearchSection.setLoading(false)
                            activeSearchSection.setActiveSearchAvailable(true)
                            activeSearchSection.setActiveSearchSwitchChecked(state.isChecked)
                            activeSearchSection.showBanner(
                                activeSearchContainer.resources.getQuantityString(
                                    R.plurals.active_search_failure,
                                    state.count.max,
                                    state.count.max,
                                ).toSpanned(),
                                R.string.notification_set_notification
                            ) {
                                // The banner action asks confirmApiSuspend to turn the active
                                // search on; a null confirmApiSuspend ignores the tap.
                                confirmApiSuspend?.setActiveSearch(true)
                            }
                        }
                    }
                }
            4 -> {
                // Locality branch: ActiveUiState fills and shows the card and reloads the map
                // fragment, while LocalityHiddenState hides it; any other type changes nothing.
                val state = value as LocalityUiState
                with(fragment) {
                    when (state) {
                        is ActiveUiState -> {
                            val localitySection =
                                binding.localityCard.body as EditSearchLocalityCardBodySection
                            localitySection.let {
                                val rowSearch = state.rowSearch
                                // The main locality field shows rowSearch.sortField.
                                it.localityField.setText(rowSearch.sortField)
                                val smallTitle = it.secondaryField
                                // Show the first selected zone or metro filter, if any
                                val firstOrNull =
                                    rowSearch.selectedFilters
                                        .filter { property ->
                                            property.subtitle == "prp_zones" || property.subtitle == "prp_metro"
                                        }.firstOrNull()
                                // Example: with selected filters whose subtitles are "prp_price"
                                // and then "prp_metro", the metro filter's displayName is shown;
                                // with neither zone nor metro subtitle, the secondary field is
                                // hidden.
                                if (firstOrNull != null) {
                                    smallTitle.isVisible = true
                                    smallTitle.setText(firstOrNull.displayName)
                                } else {
                                    smallTitle.isVisible = false
                                }
                            }
                            binding.localityContainer.isVisible = true
                            // MapSupport.initialize runs before the location fragment is built,
                            // and it runs again on every ActiveUiState value.
                            MapSupport.initialize()
                            val locationFragment = DispatchHandler.newLocationFragment(state.location)
                            // replace swaps out any location fragment already in the container, so
                            // repeated states keep a single fragment instead of stacking them; the
                            // commit is scheduled rather than run at once.
                            childFragmentManager.commit {
                                replace(
                                    R.id.locationFragmentContainer,
                                    locationFragment,
                                )
                            }
                        }
                        is LocalityHiddenState -> {
                            // The card footer is hidden together with the container.
                            binding.localityCard.setFooterVisible(false)
                            binding.localityContainer.isVisible = false
                        }
                    }
                }
                Unit
            }
            5 -> {
                // Filters branch: container visibility follows isEnabled, and a null rowSearch
                // leaves the filter buttons as they were.
                val state = value as EditSearchFiltersCardUiState
                with(fragment) {
                    with(binding) {
                        filtersContainer.apply {
                            isVisible = state.isEnabled
                        }
                        state.rowSearch
                            ?.let {
                                val filtersSection =
                                    filtersCard.body as EditSearchFilterCardBodySection
                                val filterButtons = it.filterButtons(filtersSection.context)
                                // An empty button list hides the overflow layout instead of
                                // showing an empty row; the labels are read only when there are
                                // buttons.
                                if (filterButtons.isNotEmpty()) {
                                    val filterButtonsLabels = it.filtersButtonsLabels
                                    filtersSection.overFlowLayout.isVisible = true
                                    filtersSection.overFlowLayout.setItems(filterButtons, filterButtonsLabels)
                                } else {
                                    filtersSection.overFlowLayout.isVisible = false
                                }
                            }
                    }
                }
            }
            6 -> {
                // Creation-date branch: a null date leaves dateText unchanged.
                val state = value as CreationDateUiState
                with(fragment) {
                    state.date
                        ?.let {
                            // Formats as two-digit day, two-digit month and four-digit year in the
                            // default locale, so the ninth day of the first month starts "09/01/";
                            // a new formatter is made for each value.
                            val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it)
                            // The formatted date is inserted into the active_search_description
                            // string.
                            binding.dateText.text = getString(R.string.active_search_description, date)
                        }
                }
            }
            else -> {
                // Any caseIndex outside 0 to 6 lands here and expects a DeleteSearchDialogState.
                val state = value as DeleteSearchDialogState
                with(fragment) {
                    // A new dialog is shown for each value with isVisible true, so repeated true
                    // values can show it more than once; a false value never dismisses a dialog
                    // that is already open.
                    if (state.isVisible) DeleteSearchDialogFragment().show(childFragmentManager, "delete_dialog")
                }
            }
        }
    }
}
