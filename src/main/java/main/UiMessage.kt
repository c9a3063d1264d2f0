package main

/**
 * A one-shot message of the main screen's snackbar: a title string resource, an optional icon,
 * the bar duration and a badge count, as the snackbar controller reads them.
 */
typealias UiMessage = app.main.ListItemModel
