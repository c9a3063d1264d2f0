/*
 * Chooses which push-notification UI state to show. Each instance holds one set of inputs; invoke
 * reads the remote flags and config through viewModel, builds one SearchesCount, and then checks
 * an ordered list of conditions, returning the first match. The order decides precedence: disabled
 * system notifications come first, then an open search, then unknown counts, then the daily and
 * immediate limit warnings, and the real-time notification last. Flags and config are read again
 * on every call.
 */
package app.search.alerts

import app.filter.PushSwitchState
import app.filter.RealTimeNotification
import app.filter.SearchesCount
import app.filter.TooManyRealTimeNotificationSearches
import app.filter.TooManyResultsForDailyNotification
import app.filter.TooManyResultsForRealTimeNotification
import app.filter.PushUnchanged
import app.filter.NoPushNeeded
import app.filter.SearchesUnknown
import it.mivenia.android.flags.AlertsRemoteConfig

/**
 * Decides which push-notification state should be shown, if any, based on the current
 * search state, the remote configuration and the searches and results counts.
 */
class PushNotificationDecider(
    private val searchState: EditSearchStateModel,
    private val immediateAlertsResultsCount: Int?,
    private val totalResults: Int?,
    private val isSearchOpen: Boolean,
    private val viewModel: AlertsViewModel,
) {

    /**
     * True only when the w() flag and push availability are both true.
     */
    private suspend fun isRealTimeSupported(): Boolean {
        return viewModel.remoteConfigFlags.w() &&
                viewModel.pushNotificationsManager.arePushNotificationsAvailable()
    }

    private suspend fun isImmediateSearchSupported(): Boolean {
        return viewModel.remoteConfigFlags.l()
    }

    private suspend fun alertsRemoteConfig(): AlertsRemoteConfig {
        return viewModel.remoteConfigFlags.j()
    }

    /**
     * The maximum comes from the daily alerts config. The active count may be null, and this one
     * value is reused by every result that carries a searches count.
     */
    private suspend fun searchesCount(config: AlertsRemoteConfig): SearchesCount {
        return SearchesCount(
            maxSearches = config.dailyAlerts().maxSearches(),
            activeSearchesCount = immediateAlertsResultsCount,
        )
    }

    suspend operator fun invoke(): Any {
        val realTimeSupport = isRealTimeSupported()
        val immediateSupport = isImmediateSearchSupported()
        val config = alertsRemoteConfig()
        val realTimeImmediatePushSearchesCount = searchesCount(config)

        return when {
            realTimeSupport || immediateSupport -> when {
                // For example, with real-time support only and isPushEnabled true, the daily
                // switch is visible and checked while the immediate switch is hidden and
                // unchecked.
                !viewModel.pushNotificationsManager.areNotificationsEnabled() ->
                    PushSwitchState(
                        dailyPushSwitchVisible = realTimeSupport,
                        dailyPushSwitchChecked = realTimeSupport && searchState.search.isPushEnabled,
                        immediatePushSwitchVisible = immediateSupport,
                        immediatePushSwitchChecked = immediateSupport &&
                                searchState.search.isEmailEnabled,
                    )

                isSearchOpen -> PushUnchanged

                // Past this branch both counts are non-null, so the comparisons below use them as
                // Int.
                immediateAlertsResultsCount == null ||
                        totalResults == null -> SearchesUnknown

                // Skipped once the saved search's dailyLimitWarningShown is true; a missing saved
                // search counts as not shown. The check uses >=, so with maxSearches 10, a count
                // of exactly 10 already matches.
                viewModel.getSavedSearch()?.dailyLimitWarningShown != true &&
                        searchState.isDailyPushSelected &&
                        immediateAlertsResultsCount >= config.dailyAlerts().maxSearches() ->
                    TooManyRealTimeNotificationSearches(
                        searchesCount = realTimeImmediatePushSearchesCount,
                        enabled = searchState.search.isDailyPushEnabled,
                    )

                // A strict >: with maxResults 500, a total of 500 falls through and 501 matches.
                viewModel.getSavedSearch()?.dailyLimitWarningShown != true &&
                        searchState.isDailyPushSelected &&
                        totalResults > config.dailyAlerts().maxResults() ->
                    TooManyResultsForRealTimeNotification(
                        searchesCount = realTimeImmediatePushSearchesCount,
                        dailyPushEnabled = searchState.search.isDailyPushEnabled,
                        maxResultsCount = config.dailyAlerts().maxResults(),
                    )

                // Uses the immediate flag, selection and limit, although the returned type is
                // named for daily notifications.
                viewModel.getSavedSearch()?.immediateLimitWarningShown != true &&
                        searchState.isImmediatePushSelected &&
                        totalResults > config.immediateAlerts().maxResults() ->
                    TooManyResultsForDailyNotification(
                        searchesCount = realTimeImmediatePushSearchesCount,
                        immediatePushEnabled = searchState.search.isImmediatePushEnabled,
                        maxResultsCount = config.immediateAlerts().maxResults(),
                    )

                // Can match with only immediate support, provided the count is at the daily
                // maximum and immediate push is off on the search.
                immediateAlertsResultsCount >= config.dailyAlerts().maxSearches() &&
                        !searchState.search.isImmediatePushEnabled ->
                    RealTimeNotification(
                        searchesCount = realTimeImmediatePushSearchesCount,
                        immediatePushEnabled = searchState.search.isImmediatePushEnabled,
                        dailyPushEnabled = searchState.search.isDailyPushEnabled,
                    )

                // Otherwise only real-time support yields a notification, and immediate-only
                // support ends in NoPushNeeded.
                realTimeSupport ->
                    RealTimeNotification(
                        searchesCount = realTimeImmediatePushSearchesCount,
                        immediatePushEnabled = searchState.search.isImmediatePushEnabled,
                        dailyPushEnabled = searchState.search.isDailyPushEnabled,
                    )

                else -> NoPushNeeded
            }

            else -> NoPushNeeded
        }
    }
}
