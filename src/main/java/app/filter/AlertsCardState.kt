package app.filter

/** What the alerts card of the save/edit search screen shows. */
interface AlertsCardState

/** The alerts card is hidden. */
object AlertsViewModel : AlertsCardState {
    override fun toString(): String = "Hidden"
}

/** The alerts card is loading. */
object CancelledResult : AlertsCardState {
    override fun toString(): String = "Loading"
}

/** The search counts are not known yet, so both push switches are disabled. */
object EditSearchContext : AlertsCardState {
    override fun toString(): String = "Unknown"
}

/** The push and email switches, each shown or not and on or off. */
data class ConfirmEvent(
    val pushNotificationsVisible: Boolean,
    val pushNotificationsChecked: Boolean,
    val emailNotificationsVisible: Boolean,
    val emailNotificationsChecked: Boolean,
) : AlertsCardState
