/*
 * Binds a search edit sheet's view model to its views while the sheet is at least started. Five
 * concurrent collectors each watch one flow and push its latest value into the sheet's bindings
 * and sections. The name collector rewrites the name field without firing its own watcher, and the
 * save collector shows the summary and a preview fragment. The alert and active-search collectors
 * switch their sections between loading, choice and limit-message layouts, and the route collector
 * reports saved or updated searches through sendResult. The only state held here is the sheet
 * passed in, and collection stops and restarts with the sheet's lifecycle.
 */
package app.actions

import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import core.ensureInitialized
import filter.ActiveSearchAvailable
import filter.ActiveSearchDisabled
import filter.ActiveSearchHidden
import filter.ActiveSearchLimitReached
import filter.ActiveSearchLoading
import filter.ActiveSearchNotAvailable
import filter.DailyNotificationOnly
import app.filter.RealTimeNotification
import filter.RealTimeNotificationOnly
import filter.RealTimeSearchesLimit
import app.filter.SearchError
import app.filter.TooManyRealTimeNotificationSearches
import app.filter.TooManyResultsForDailyNotification
import app.filter.TooManyResultsForRealTimeNotification
import formatting.parseHtml
import formatting.summaryKeys
import formatting.summaryLabels
import app.navigation.OnSearchSaved
import app.navigation.OnSearchUpdated
import it.mivenia.android.R
import preview.createPreviewFragment
import util.cursorPosition
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * Holds only the sheet and reads its viewModel, binding, sections and helpers directly, so it must
 * be invoked from a coroutine tied to that sheet.
 */
internal class RepeatOnStartedLambda(private val f: SearchEditSheet) {

    /**
     * repeatOnLifecycle suspends until the sheet is destroyed, runs the block each time the sheet
     * reaches STARTED and cancels it when the sheet drops below STARTED. The five launches below
     * therefore restart together, and each flow's current value is re-applied after every restart.
     */
    suspend fun invoke() = f.repeatOnLifecycle(
        Lifecycle.State.STARTED,
    ) {
        launch {
            // Each emission replaces the whole text of the name field with the view model's name.
            f.viewModel.nameState.collect { nameState ->
                val newName = nameState.searchName
                // Inside this block, selectionEnd and setSelection refer to the name field, not to
                // the sheet.
                with(f.binding.searchName) {
                    // keep the cursor inside the new text
                    val selectionEnd = min(
                        cursorPosition(newName.length),
                        selectionEnd,
                    )
                    // The watcher is detached so this programmatic setText does not reach
                    // nameWatcher as if the user had typed. It is attached again right after, so
                    // real typing is still observed.
                    removeTextChangedListener(f.nameWatcher)
                    setText(newName)
                    // The old selection end is capped by the value that cursorPosition gives for
                    // the new length. For example, with the cursor at 8 and a new name whose cap
                    // is 5, the cursor lands at 5 rather than past the text.
                    setSelection(selectionEnd)
                    addTextChangedListener(f.nameWatcher)
                }
            }
        }

        launch {
            // Only two states are handled. A completed save shows the card, and a pending one
            // hides it.
            f.viewModel.saveCompletedState.collect { state ->
                when (state) {
                    is SearchCompleted -> {
                        val summary = state.searchSummary
                        val labels = summaryLabels(summary, f.requireContext())
                        // The summary view is shown only when at least one label was produced.
                        // Otherwise it is collapsed with GONE so it takes no space.
                        if (labels.isNotEmpty()) {
                            val keys = summaryKeys(summary)
                            f.binding.summaryView.visibility = View.VISIBLE
                            f.binding.summaryView.showSummary(labels, keys)
                        } else {
                            f.binding.summaryView.visibility = View.GONE
                        }
                        f.binding.card.visibility = View.VISIBLE
                        // ensureInitialized runs before createPreviewFragment on every completed
                        // emission.
                        ensureInitialized()
                        val previewFragment = createPreviewFragment(state.search)
                        // replace swaps whatever fragment is in the container, so repeated
                        // completed states leave one preview rather than stacking them.
                        f.childFragmentManager.commit {
                            replace(R.id.repeat_on_started_lambda_view, previewFragment, null)
                        }
                    }

                    is SearchPending -> {
                        f.binding.card.visibility = View.GONE
                    }
                }
            }
        }

        launch {
            f.viewModel.pushAlertState.collect { state ->
                when (state) {
                    is TooManyRealTimeNotificationSearches -> {
                        // This hides the alerts block but leaves the section's loading flag as it
                        // was.
                        f.binding.alerts.visibility = View.GONE
                    }

                    is TooManyResultsForRealTimeNotification -> {
                        f.binding.alerts.visibility = View.VISIBLE
                        // The block is made visible with only a loading indicator. No switches are
                        // set here.
                        f.alertsSection.setLoading(true)
                    }

                    is TooManyResultsForDailyNotification -> {
                        // Both push switches are disabled here rather than unchecked, so the user
                        // sees the options but cannot toggle them.
                        f.alertsSection.setViewMode(1)
                        f.alertsSection.setLoading(false)
                        f.binding.alerts.visibility = View.VISIBLE
                        f.alertsSection.setDailyPushNotificationEnabled(false)
                        f.alertsSection.setImmediatePushNotificationEnabled(false)
                    }

                    is RealTimeNotification -> {
                        f.binding.alerts.visibility = View.VISIBLE
                        // The header suffix shows used and allowed real-time searches. For
                        // example, actual 3 and max 5 give "(3/5)".
                        f.binding.alertsCard.headerSuffix =
                            "(${state.realTimeNotificationSearchesCount.actual}/${state.realTimeNotificationSearchesCount.max})"

                        f.alertsSection.setLoading(false)
                        f.alertsSection.setViewMode(1)
                        f.alertsSection.setImmediatePushNotificationsChecked(
                            state.immediatePushSwitchChecked,
                        )
                        f.alertsSection.setDailyPushNotificationsChecked(
                            state.dailyPushSwitchChecked,
                        )
                    }

                    is SearchError -> {
                        f.binding.alerts.visibility = View.VISIBLE
                        f.alertsSection.setLoading(false)
                        // This is the only state that uses view mode 0, and it sets push and email
                        // visibility and checks from the state instead of the immediate/daily
                        // switches.
                        f.alertsSection.setViewMode(0)
                        f.alertsSection.setPushNotificationsVisible(state.pushNotificationsVisible)
                        f.alertsSection.setPushNotificationsChecked(state.pushNotificationsChecked)
                        f.alertsSection.setEmailNotificationsVisible(state.emailNotificationsVisible)
                        f.alertsSection.setEmailNotificationsChecked(state.emailNotificationsChecked)
                    }

                    is RealTimeSearchesLimit -> {
                        // Unlike the states above, this one does not change the alerts block's
                        // visibility, so it relies on an earlier state having shown it.
                        f.alertsSection.setLoading(false)
                        f.binding.alertsCard.headerSuffix =
                            "(${state.realTimeNotificationSearchesCount.actual}/${state.realTimeNotificationSearchesCount.max})"
                        f.alertsSection.setViewMode(1)
                        // The immediate switch is forced off while the daily switch keeps the
                        // state's value.
                        f.alertsSection.setImmediatePushNotificationsChecked(false)
                        f.alertsSection.setDailyPushNotificationsChecked(
                            state.dailyPushSwitchChecked,
                        )
                        val max = state.realTimeNotificationSearchesCount.max
                        // In getQuantityString, max selects the plural form and also fills the
                        // placeholder. The HTML result goes into a message whose action opens
                        // saved searches.
                        f.alertsSection.showMessage(
                            parseHtml(f.alertsSection.resources.getQuantityString(R.plurals.repeat_on_started_lambda_count, max, max)),
                            R.string.manage_alerts,
                        ) { f.openSavedSearches() }
                        f.alertsSection.hideOptions()
                        // post queues the scroll behind the pending UI work, so it runs after the
                        // visibility and message changes above have been laid out.
                        f.binding.scrollView.post { f.scrollToAlerts() }
                    }

                    is DailyNotificationOnly -> {
                        f.alertsSection.setLoading(false)
                        f.binding.alertsCard.headerSuffix =
                            "(${state.realTimeNotificationSearchesCount.actual}/${state.realTimeNotificationSearchesCount.max})"
                        f.alertsSection.setViewMode(1)
                        f.alertsSection.setImmediatePushNotificationsChecked(false)
                        f.alertsSection.setDailyPushNotificationsChecked(
                            state.dailyPushSwitchChecked,
                        )
                        val count = state.count
                        // count picks the plural form and fills the text, and the action sends the
                        // user to edit filters.
                        f.alertsSection.showMessage(
                            parseHtml(f.alertsSection.resources.getQuantityString(R.plurals.repeat_on_started_lambda_count_4, count, count)),
                            R.string.alerts_limit_action,
                        ) { f.editFilters() }
                        f.alertsSection.hideOptions()
                        f.binding.scrollView.post { f.scrollToAlerts() }
                    }

                    is RealTimeNotificationOnly -> {
                        f.alertsSection.setLoading(false)
                        f.binding.alertsCard.headerSuffix =
                            "(${state.realTimeNotificationSearchesCount.actual}/${state.realTimeNotificationSearchesCount.max})"
                        f.alertsSection.setViewMode(1)
                        f.alertsSection.setImmediatePushNotificationsChecked(
                            state.immediatePushSwitchChecked,
                        )
                        f.alertsSection.setDailyPushNotificationsChecked(false)
                        val count = state.count
                        // This is the mirror of the daily-only case: the immediate switch keeps
                        // the state's value, the daily switch is forced off, and the message goes
                        // to the immediate area.
                        f.alertsSection.showImmediateMessage(
                            parseHtml(f.alertsSection.resources.getQuantityString(R.plurals.repeat_on_started_lambda_count_3, count, count)),
                            R.string.alerts_limit_action,
                        ) { f.editFilters() }
                        // The options view is hidden through a nullable reference. If it is null,
                        // nothing is hidden.
                        f.alertsSection.optionsView?.visibility = View.GONE
                        f.binding.scrollView.post { f.scrollToAlerts() }
                    }
                }
            }
        }

        launch {
            f.viewModel.activeSearchState.collect { state ->
                when (state) {
                    ActiveSearchHidden -> {
                        // A hidden state collapses the whole active-search block and leaves the
                        // section's other settings untouched.
                        f.binding.activeSearch.visibility = View.GONE
                    }

                    ActiveSearchLoading -> {
                        f.binding.activeSearch.visibility = View.VISIBLE
                        f.activeSearchSection.setLoading(true)
                    }

                    // The section is shown as available, but its switch is unchecked and disabled,
                    // so it cannot be turned on.
                    ActiveSearchDisabled -> {
                        f.binding.activeSearch.visibility = View.VISIBLE
                        f.activeSearchSection.setLoading(false)
                        f.activeSearchSection.setActiveSearchAvailable(true)
                        f.activeSearchSection.setActiveSearchSwitchChecked(false)
                        f.activeSearchSection.setActiveSearchSwitchEnabled(false)
                    }

                    is ActiveSearchNotAvailable -> {
                        f.binding.activeSearch.visibility = View.VISIBLE
                        f.activeSearchSection.setLoading(false)
                        f.binding.activeSearchCard.headerSuffix =
                            "(${state.searchesCount.actual}/${state.searchesCount.max})"
                        f.activeSearchSection.setActiveSearchAvailable(false)
                        f.activeSearchSection.setActiveSearchSwitchChecked(false)
                        f.activeSearchSection.setActiveSearchNotAvailableDesc(state.notAvailableDescription)
                    }

                    is ActiveSearchAvailable -> {
                        f.binding.activeSearch.visibility = View.VISIBLE
                        f.activeSearchSection.setLoading(false)
                        f.binding.activeSearchCard.headerSuffix =
                            "(${state.searchesCount.actual}/${state.searchesCount.max})"
                        f.activeSearchSection.setActiveSearchAvailable(true)
                        f.activeSearchSection.setActiveSearchSwitchChecked(state.activeSearchEnabled)
                    }

                    is ActiveSearchLimitReached -> {
                        f.binding.activeSearch.visibility = View.VISIBLE
                        f.binding.activeSearchCard.headerSuffix =
                            "(${state.searchesCount.actual}/${state.searchesCount.max})"
                        f.activeSearchSection.setLoading(false)
                        f.activeSearchSection.setActiveSearchAvailable(true)
                        f.activeSearchSection.setActiveSearchSwitchChecked(state.switchChecked)
                        val max = state.searchesCount.max
                        f.activeSearchSection.showMessage(
                            parseHtml(f.resources.getQuantityString(R.plurals.repeat_on_started_lambda_count_2, max, max)),
                            R.string.manage_alerts,
                        ) { f.openSavedSearches() }
                        f.binding.scrollView.post { f.scrollToActiveSearch() }
                    }
                }
            }
        }

        launch {
            // Each route action is forwarded once to sendResult. A saved search is reported with
            // requestCode 1 and an updated search with requestCode 0, each with the search from
            // the action.
            f.viewModel.routeFlow.collect { routeAction ->
                when (routeAction) {
                    is OnSearchSaved -> f.sendResult(
                        requestCode = 1,
                        searchId = routeAction.savedSearch,
                    )

                    is OnSearchUpdated -> f.sendResult(
                        requestCode = 0,
                        searchId = routeAction.updatedSearch,
                    )
                }
            }
        }
    }
}
