package fbtracking

import eventlog.AppEventLogger
import eventmapping.EventParamsMapper
import runtime.RuntimeEnvironment
import tracker.Tracker

/**
 * Sends the app's tracking events to Facebook through [eventLogger], with parameters mapped by
 * [eventParamsMapper].
 */
class FacebookTracker(
    val eventLogger: AppEventLogger,
    val runtimeEnvironment: RuntimeEnvironment,
    val eventParamsMapper: EventParamsMapper,
) : Tracker
