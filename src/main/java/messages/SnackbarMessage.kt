package messages

/**
 * A message shown in a snackbar: a text or a string resource, with an optional action.
 */
typealias SnackbarMessage = app.common.CommonUtils
