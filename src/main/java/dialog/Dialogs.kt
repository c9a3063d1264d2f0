package dialog

/**
 * The app's dialogs, built with [DialogBuilder] by the screens that show them.
 */
object Dialogs
