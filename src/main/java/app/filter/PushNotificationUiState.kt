package app.filter

/** The alerts card states of the edit search screen, as the push decider produces them. */
object PushNotificationUiState {

    /** Before the push decider has run: the alerts card is hidden. */
    val Initial: AlertsCardState = AlertsViewModel
}
