package app.ui

/**
 * The builder a dialog is set up with before it is shown, as the screens configure it: the error
 * dialog builder, whose [app.helpers.ErrorDialogBuilder.commit] shows the dialog.
 */
typealias ContextBuilder = app.helpers.ErrorDialogBuilder
