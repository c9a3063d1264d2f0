package dialogs

/** The app's alert dialog builder under the name the booking screen uses; same as [AlertBuilder]. */
typealias AppDialogBuilder = AlertBuilder
