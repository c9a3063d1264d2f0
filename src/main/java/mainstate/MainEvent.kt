package mainstate

/** A one-off request of a main screen to its host. */
sealed interface MainEvent

/** The user must sign in first: the host opens the sign-in flow. */
object GoToAuth : MainEvent

/** The signed-in state changed: the host rebuilds its menu. */
object RefreshMenu : MainEvent
