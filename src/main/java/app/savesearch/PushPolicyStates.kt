package app.savesearch

import app.filter.ConfirmEvent
import app.filter.RealTimeNotification
import app.filter.SearchesCount
import app.filter.TooManyRealTimeNotificationSearches
import app.filter.TooManyResultsForDailyNotification
import app.filter.TooManyResultsForRealTimeNotification

/**
 * The alerts confirmation as the push policy builds it, by argument name: the immediate alert goes
 * through the push switch and the daily alert through the email one; each "checked" flag says
 * whether the switch is shown and each "enable" flag whether it is on.
 */
internal fun ConfirmEvent(
    isImmediateAlertChecked: Boolean,
    isImmediateAlertEnable: Boolean,
    isDailyAlertChecked: Boolean,
    isDailyAlertEnable: Boolean,
): ConfirmEvent = ConfirmEvent(
    pushNotificationsVisible = isImmediateAlertChecked,
    pushNotificationsChecked = isImmediateAlertEnable,
    emailNotificationsVisible = isDailyAlertChecked,
    emailNotificationsChecked = isDailyAlertEnable,
)

/**
 * The state the push policy reports when the real-time searches limit is reached, by argument
 * name; [isDailyEnable] is the daily push switch.
 */
internal fun TooManyRealTimeNotificationSearches(
    searchesCount: SearchesCount,
    isDailyEnable: Boolean,
): TooManyRealTimeNotificationSearches = TooManyRealTimeNotificationSearches(
    realTimeNotificationSearchesCount = searchesCount,
    dailyPushSwitchChecked = isDailyEnable,
)

/**
 * The state the push policy reports when the results exceed the real-time maximum, by argument
 * name; [isDailyEnable] is the daily push switch.
 */
internal fun TooManyResultsForRealTimeNotification(
    searchesCount: SearchesCount,
    isDailyEnable: Boolean,
    maxResults: Int,
): TooManyResultsForRealTimeNotification = TooManyResultsForRealTimeNotification(
    realTimeNotificationSearchesCount = searchesCount,
    dailyPushSwitchChecked = isDailyEnable,
    maxResults = maxResults,
)

/**
 * The state the push policy reports when the results exceed the daily maximum, by argument name;
 * [isImmediateEnable] is the immediate push switch.
 */
internal fun TooManyResultsForDailyNotification(
    searchesCount: SearchesCount,
    isImmediateEnable: Boolean,
    maxResults: Int,
): TooManyResultsForDailyNotification = TooManyResultsForDailyNotification(
    realTimeNotificationSearchesCount = searchesCount,
    immediatePushSwitchChecked = isImmediateEnable,
    maxResults = maxResults,
)

/**
 * The real-time alerts offer as the push policy builds it, by argument name:
 * [currentlyEnabledState] is the immediate push switch and [isDailyEnable] the daily one.
 */
internal fun RealTimeNotification(
    searchesCount: SearchesCount,
    currentlyEnabledState: Boolean,
    isDailyEnable: Boolean,
): RealTimeNotification = RealTimeNotification(
    realTimeNotificationSearchesCount = searchesCount,
    immediatePushSwitchChecked = currentlyEnabledState,
    dailyPushSwitchChecked = isDailyEnable,
)
