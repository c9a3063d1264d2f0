package filter

/*
 * The states of the alerts card of the edit search sheet where a limit leaves only some of the
 * push alerts, under the names the sheet reads them by; the types are the ones the push decider
 * builds.
 */

/** The most real-time searches allowed is reached: only the daily push can be chosen. */
typealias RealTimeSearchesLimit = app.filter.TooManyRealTimeNotificationSearches

/** Too many results for real-time pushes: only the daily push can be chosen. */
typealias DailyNotificationOnly = app.filter.TooManyResultsForRealTimeNotification

/** Too many results for daily pushes: only the real-time push can be chosen. */
typealias RealTimeNotificationOnly = app.filter.TooManyResultsForDailyNotification
