package app.main

/** The error state of the main screen, under the name used by the effect collector. */
typealias ErrorState = Error

/** No navigation pending: no tooltip shown. */
typealias NavigationIdle = TooltipHidden

/** The tooltip that points at the saved searches is shown once, after the push section moved. */
object PushSectionMovedAction : UiState

/** Hides the tooltip. */
object TooltipHidden : UiState

/** No dialog shown. */
object DialogHidden

/** No error shown. */
object NoError : ErrorMessage

/** The sign in failed for a reason other than a cancel. */
object GenericError : ErrorMessage

/** The header shown before the screen args and the user are known. */
object DefaultHeader

/**
 * Whether the first synchronisation is still running, which is when the sync placeholder shows.
 */
typealias SyncState = SyncPlaceholderState
