package progress

/** The progress dialog of a screen, under the name the report screens give it. */
typealias ProgressDialogHandler = app.main.ProgressDialogController
