package mainstate

/** Whether a screen shows its confirmation dialog. */
sealed interface DialogEvent

/** The dialog is shown. */
object DialogVisible : DialogEvent

/** The dialog is hidden. */
object DialogHidden : DialogEvent
