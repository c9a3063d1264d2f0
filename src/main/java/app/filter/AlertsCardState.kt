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
    override val pushNotificationsVisible: Boolean,
    override val pushNotificationsChecked: Boolean,
    override val emailNotificationsVisible: Boolean,
    override val emailNotificationsChecked: Boolean,
) : AlertsCardState, SearchError {

    /** Whether the push switch is shown, as the edit search screen reads it. */
    val pushVisible: Boolean
        get() = pushNotificationsVisible

    /** Whether the push switch is on, as the edit search screen reads it. */
    val pushChecked: Boolean
        get() = pushNotificationsChecked

    /** Whether the email switch is shown, as the edit search screen reads it. */
    val emailVisible: Boolean
        get() = emailNotificationsVisible

    /** Whether the email switch is on, as the edit search screen reads it. */
    val emailChecked: Boolean
        get() = emailNotificationsChecked

    companion object {
        /**
         * The switches as the push decider builds them, by argument name: the daily switch is the
         * push one and the immediate switch the email one.
         */
        operator fun invoke(
            dailyPushSwitchVisible: Boolean,
            dailyPushSwitchChecked: Boolean,
            immediatePushSwitchVisible: Boolean,
            immediatePushSwitchChecked: Boolean,
        ): ConfirmEvent = ConfirmEvent(
            pushNotificationsVisible = dailyPushSwitchVisible,
            pushNotificationsChecked = dailyPushSwitchChecked,
            emailNotificationsVisible = immediatePushSwitchVisible,
            emailNotificationsChecked = immediatePushSwitchChecked,
        )
    }
}
