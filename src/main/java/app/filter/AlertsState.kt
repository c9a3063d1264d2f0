package app.filter

/** The alerts card state, under the name the edit search screen uses. */
typealias AlertsState = AlertsCardState

/** The alerts card is hidden. */
typealias HideAlertsEvent = AlertsViewModel

/** The alerts card is loading. */
typealias LoadingAlertsEvent = CancelledResult

/** The search counts are not known yet, so both push switches are disabled. */
typealias AlertsDisabledEvent = EditSearchContext

/** The push and email switches, under the name the push decider builds them. */
typealias PushSwitchState = ConfirmEvent

/** No alert state is computed while the search is open: the card shows its loading state. */
typealias PushUnchanged = CancelledResult

/** The search counts could not be loaded, so both push switches are disabled. */
typealias SearchesUnknown = EditSearchContext

/** No push notification applies to the search: the alerts card is hidden. */
typealias NoPushNeeded = AlertsViewModel
