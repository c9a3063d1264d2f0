package app.main

/**
 * A one-off message of the main screen about the account.
 */
interface MainEvent

/** The account was deleted or the session expired: the user is signed out and told so. */
object ShowErrorEvent : MainEvent

/** The account was deleted or the session expired: the user is told so. */
object ShowMessageEvent : MainEvent

/** No message yet: the state the main events flow starts from. */
object NoMainEvent : MainEvent
