/*
 * Picks the push-alert result for a search being saved, typed as Any. With neither isProUser nor
 * the daily flag set the answer is AlertsViewModel. Outside white-label it is a ConfirmEvent. In
 * white-label a retry, missing numbers and then the limits from flags.j() are tested in order. Two
 * branches also preset push toggles once, guarded by owner.pushDefaultsApplied, and pass a rebuilt
 * SaveSearchStateModel to savedStateHandle.d under "SEARCH".
 */
package app.savesearch

import app.filter.AlertsViewModel
import app.filter.CancelledResult
import app.filter.ConfirmEvent
import app.filter.EditSearchContext
import app.filter.RealTimeNotification
import app.filter.SearchesCount
import app.filter.TooManyRealTimeNotificationSearches
import app.filter.TooManyResultsForDailyNotification
import app.filter.TooManyResultsForRealTimeNotification
import androidx.lifecycle.d

class PushPolicyLambda(private val owner: SaveSearchViewModel) {

    suspend fun invoke(
        state: SaveSearchStateModel,
        position: Int?,
        count: Int?,
        isRetry: Boolean
    ): Any {
        val user = owner.flags
        // Both user.w() and isScreenshotAllowed() must hold; the result sets the immediate
        // checkbox and selects the preset branch further down.
        val isProUser = user.w() && owner.appConfig.isScreenshotAllowed()
        val isLeadGenerationState = owner.flags.u()
        val isDailyAlertPushEnable = user.l()
        val config = owner.flags.j()
        // current may still be null here; the branches that read searchesCount run only after the
        // null check below.
        val searchesCount = SearchesCount(
            max = config.realTime.maxSearches,
            current = position
        )

        return when {

            isProUser || isDailyAlertPushEnable -> {
                // Each alert is checked when its flag is on, and enabled only if the search also
                // has push (immediate) or email (daily) turned on.
                if (!owner.appConfig.isWhiteLabel()) {
                    ConfirmEvent(
                        isImmediateAlertChecked = isProUser,
                        isImmediateAlertEnable = isProUser && state.search.isPushEnabled,
                        isDailyAlertChecked = isDailyAlertPushEnable,
                        isDailyAlertEnable = isDailyAlertPushEnable && state.search.isEmailEnabled
                    )
                } else {

                    // A retry returns before any limit is checked or any default applied.
                    if (isRetry) {
                        return CancelledResult
                    }

                    // Without both numbers nothing can be compared; past here both are smart-cast
                    // to Int.
                    if (position == null || count == null) {
                        return EditSearchContext
                    }

                    // Counts only with an immediate-alerts error: position 5 against maxSearches 5
                    // gives true, position 4 gives false.
                    val hasTooManyRealTimeNotification =
                        state.hasImmediateAlertsError && position >= config.realTime.maxSearches
                    val hasTooManyResultsForRealTimeNotification =
                        state.hasImmediateAlertsError && count > config.realTime.maxResults
                    // Strictly greater, so a count equal to daily.maxResults passes.
                    val hasTooManyResultsForDailyNotification =
                        state.hasDailyAlertsError && count > config.daily.maxResults

                    // Ignores hasImmediateAlertsError, so it catches a full searches list when
                    // that error is not set and the search lacks immediate push.
                    val isTooManyState =
                        position >= config.realTime.maxSearches && !state.search.isImmediatePushEnabled

                    // First true wins: with an immediate-alerts error, position 5 of 5 and count
                    // over realTime.maxResults, the answer is TooManyRealTimeNotificationSearches.
                    when {
                        hasTooManyRealTimeNotification -> {
                            TooManyRealTimeNotificationSearches(
                                searchesCount = searchesCount,
                                isDailyEnable = state.search.isDailyPushEnabled
                            )
                        }

                        hasTooManyResultsForRealTimeNotification -> {
                            TooManyResultsForRealTimeNotification(
                                searchesCount = searchesCount,
                                isDailyEnable = state.search.isDailyPushEnabled,
                                maxResults = config.realTime.maxResults
                            )
                        }

                        hasTooManyResultsForDailyNotification -> {
                            TooManyResultsForDailyNotification(
                                searchesCount = searchesCount,
                                isImmediateEnable = state.search.isImmediatePushEnabled,
                                maxResults = config.daily.maxResults
                            )
                        }

                        isTooManyState -> {
                            // Default push settings are applied only once.
                            if (!owner.pushDefaultsApplied) {
                                // Set before the write so later calls on this owner skip the
                                // preset writes in both branches.
                                owner.pushDefaultsApplied = true
                                owner.savedStateHandle.d(
                                    SaveSearchStateModel(
                                        search = owner.getSearch().also {
                                            // Daily is on when count is at or above
                                            // isLeadGenerationState and below daily.maxResults:
                                            // with threshold 50 and max 500, count 80 gives true
                                            // and count 30 gives false.
                                            it.isDailyPushEnabled =
                                                count >= isLeadGenerationState && count < config.daily.maxResults
                                        },
                                        hasSearchNameError = owner.uiState.value.hasSearchNameError,
                                        hasImmediateAlertsError = owner.uiState.value.hasImmediateAlertsError,
                                        hasDailyAlertsError = owner.uiState.value.hasDailyAlertsError,
                                    ),
                                    "SEARCH"
                                )
                            }

                            // Flags come from the passed-in state, not from the search just
                            // preset.
                            RealTimeNotification(
                                searchesCount = searchesCount,
                                currentlyEnabledState = state.search.isImmediatePushEnabled,
                                isDailyEnable = state.search.isDailyPushEnabled
                            )
                        }

                        isProUser -> {
                            if (!owner.pushDefaultsApplied) {
                                owner.pushDefaultsApplied = true
                                // At most one toggle ends up true, since one needs count below
                                // isLeadGenerationState and the other at or above it. With
                                // threshold 50, realTime max 100 and daily max 500, count 30 gives
                                // immediate only, 80 gives daily only, and 600 gives neither.
                                val updatedState = owner.getSearch().also { currentState ->

                                    currentState.isImmediatePushEnabled =
                                        count < isLeadGenerationState && count < config.realTime.maxResults

                                    currentState.isDailyPushEnabled =
                                        count >= isLeadGenerationState && count < config.daily.maxResults
                                }
                                // Same key and the same copied uiState error flags as the
                                // isTooManyState branch.
                                owner.savedStateHandle.d(
                                    SaveSearchStateModel(
                                        search = updatedState,
                                        hasSearchNameError = owner.uiState.value.hasSearchNameError,
                                        hasImmediateAlertsError = owner.uiState.value.hasImmediateAlertsError,
                                        hasDailyAlertsError = owner.uiState.value.hasDailyAlertsError
                                    ),
                                    "SEARCH"
                                )
                            }
                            RealTimeNotification(
                                searchesCount = searchesCount,
                                currentlyEnabledState = state.search.isImmediatePushEnabled,
                                isDailyEnable = state.search.isDailyPushEnabled
                            )
                        }

                        else -> {
                            // Reached in white-label with only the daily flag set and no limit
                            // hit.
                            AlertsViewModel
                        }
                    }
                }
            }

            else -> {
                // Neither flag is set; no state is touched.
                AlertsViewModel
            }
        }
    }
}
