/*
 * Chooses which alerts notice the update search screen shows, from the edit state, two nullable
 * counts and a boolean, with limits and switches read from remoteConfigFlags and userPrefs on
 * every call. invoke copies the lambda with those four values and runs invokeSuspend on the copy
 * at once; invokeSuspend never suspends and returns the chosen state object. The first time a pass
 * ends in either RealTimeNotification branch, it also presets the alert switches of the view
 * model's current search and writes a rebuilt state back under NEW_SEARCH, guarded by the view
 * model's newSearchHandled flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.actions

import app.filter.SearchesCount
import app.filter.ConfirmEvent
import app.filter.AlertsViewModel
import app.filter.CancelledResult
import app.filter.EditSearchContext
import app.filter.RealTimeNotification
import app.filter.TooManyRealTimeNotificationSearches
import app.filter.TooManyResultsForDailyNotification
import app.filter.TooManyResultsForRealTimeNotification
import bm.C0
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.lifecycle.d

class PushAlertsLambda(
        val viewModel: UpdateSearchViewModel, continuation: Continuation<Any?>?) :
    SuspendLambda(5, continuation), Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    /**
     * Set only on the copy made by invoke; on an instance never invoked they stay empty and
     * search!! throws.
     */
    var search: UpdateSearchStateModel? = null
    var resultCount: Int? = null
    var newCount: Int? = null
    var isActive: Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?
    ): Any? {
        // A copy per call keeps one emission's values apart from the next; p4 is cast to a
        // non-null Boolean, so a null there throws.
        val clone = PushAlertsLambda(viewModel, p5 as Continuation<Any?>?)
        clone.search = p1 as UpdateSearchStateModel?
        clone.resultCount = p2 as Int?
        clone.newCount = p3 as Int?
        clone.isActive = p4 as Boolean
        return clone.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val searchState = search!!
        val resultCountVal = resultCount
        val newCountVal = newCount
        val isActiveVal = isActive

        val vm = viewModel
        val hasSuppressedTexts = vm.remoteConfigFlags.w()
        // The push block shows only when the w() flag and the user's push setting are both on.
        val showPushEnabledBlock = hasSuppressedTexts && vm.userPrefs.arePushNotificationsEnabled()
        val isViewModelTopActivityVisible = vm.remoteConfigFlags.u()
        val showWarnings = vm.remoteConfigFlags.l()
        val alertConfig = vm.remoteConfigFlags.j()

        val searchesCount = SearchesCount(alertConfig.realTime.maxSearches, resultCountVal)

        // Branches run in order: an unshown confirmation outranks everything, and isActive
        // outranks every count check, so once the confirmation is shown a true isActive gives
        // CancelledResult whatever the counts.
        val arg6 =
            if (!vm.userPrefs.isAlertsConfirmationShown() && (showPushEnabledBlock || showWarnings)) {
                // Each switch is ANDed with its section being shown, so with the push block hidden
                // the second value is false even if the search has push on.
                ConfirmEvent(
                    showPushEnabledBlock,
                    showPushEnabledBlock && searchState.search.isPushEnabled,
                    showWarnings,
                    showWarnings && searchState.search.isEmailEnabled
                )
            } else if (isActiveVal) {
                CancelledResult
            } else if (resultCountVal != null && newCountVal != null) {
                // Error checks come first and in this order; the search limit uses >= and the
                // result limits use >. Example: maxSearches 5 and resultCount 5 give
                // TooManyRealTimeNotificationSearches even if newCount also exceeds maxResults.
                if (searchState.hasImmediateAlertsError &&
                    resultCountVal.toInt() >= alertConfig.realTime.maxSearches
                ) {
                    TooManyRealTimeNotificationSearches(
                        searchesCount,
                        searchState.search.isDailyPushEnabled,
                    )
                } else if (searchState.hasImmediateAlertsError && newCountVal.toInt() > alertConfig.realTime.maxResults) {
                    TooManyResultsForRealTimeNotification(
                        searchesCount,
                        searchState.search.isDailyPushEnabled,
                        alertConfig.realTime.maxResults,
                        )
                } else if (searchState.hasDailyAlertsError && newCountVal.toInt() > alertConfig.daily.maxResults) {
                    // Pairs the daily limit with the immediate switch, the reverse of the two
                    // real-time cases above.
                    TooManyResultsForDailyNotification(
                        searchesCount,
                        searchState.search.isImmediatePushEnabled,
                        alertConfig.daily.maxResults,
                    )
                } else {
                    // Reached only when no error case matched: at the search limit with immediate
                    // push off, only the daily switch is preset.
                    val showRealTimeNotification =
                        resultCountVal.toInt() >= alertConfig.realTime.maxSearches && !searchState
                            .search.isImmediatePushEnabled
                    if (showRealTimeNotification) {
                        // The flag is set before any write, so presets run once per view model and
                        // later emissions keep whatever the user changes afterwards.
                        if (!vm.newSearchHandled) {
                            vm.newSearchHandled = true
                            // Daily is on when u() <= newCount < daily.maxResults: with u() 20 and
                            // a daily limit of 500, newCount 60 turns it on, while 10 or 500 turn
                            // it off.
                            val isCountWithinDailyRange =
                                newCountVal >= isViewModelTopActivityVisible &&
                                        newCountVal < alertConfig.daily.maxResults
                            // Mutates the Search held in the current NEW_SEARCH value in place;
                            // the rebuilt state below takes its error flags from that stored
                            // value, not from searchState.
                            vm.currentSearch.isDailyPushEnabled = isCountWithinDailyRange

                            val newState = UpdateSearchStateModel(
                                search = vm.currentSearch,
                                hasSearchNameError = ((vm.newSearchState.a as C0).value as UpdateSearchStateModel)
                                    .hasSearchNameError,
                                hasImmediateAlertsError = ((vm.newSearchState.a as C0).value as UpdateSearchStateModel)
                                    .hasImmediateAlertsError,
                                hasDailyAlertsError = ((vm.newSearchState.a as C0).value as UpdateSearchStateModel)
                                    .hasDailyAlertsError,
                            )
                            vm.savedStateHandle.d(newState, "NEW_SEARCH")
                        }
                        RealTimeNotification(
                            searchesCount,
                            searchState.search.isImmediatePushEnabled,
                            searchState.search.isDailyPushEnabled,
                        )
                    } else if (showPushEnabledBlock) {
                        if (!vm.newSearchHandled) {
                            vm.newSearchHandled = true
                            // Immediate needs newCount below u() and daily needs at least u(), so
                            // at most one switch is preset on. With u() 50, a real-time limit of
                            // 30 and newCount 10 only immediate is on; with newCount 40 neither
                            // is.
                            vm.currentSearch.isImmediatePushEnabled =
                                newCountVal < isViewModelTopActivityVisible &&
                                        newCountVal < alertConfig.realTime.maxResults
                            val isCountWithinDailyRange =
                                newCountVal >= isViewModelTopActivityVisible &&
                                        newCountVal < alertConfig.daily.maxResults
                            vm.currentSearch.isDailyPushEnabled = isCountWithinDailyRange

                            val newState = UpdateSearchStateModel(
                                search = vm.currentSearch,
                                hasSearchNameError = ((vm.newSearchState.a as C0).value as UpdateSearchStateModel)
                                    .hasSearchNameError,
                                hasImmediateAlertsError = ((vm.newSearchState.a as C0).value as UpdateSearchStateModel)
                                    .hasImmediateAlertsError,
                                hasDailyAlertsError = ((vm.newSearchState.a as C0).value as UpdateSearchStateModel)
                                    .hasDailyAlertsError,
                            )
                            vm.savedStateHandle.d(newState, "NEW_SEARCH")
                        }
                        RealTimeNotification(
                            searchesCount,
                            searchState.search.isImmediatePushEnabled,
                            searchState.search.isDailyPushEnabled,
                        )
                    } else {
                        AlertsViewModel
                    }
                }
            } else {
                // Either count is still null.
                EditSearchContext
            }

        return arg6
    }
}
