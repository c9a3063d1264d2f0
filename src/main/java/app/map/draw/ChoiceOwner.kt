package app.map.draw

import app.navigation.NetworkConnectionUiErrorMessage

/**
 * The event of a travel-time polygon request that failed without a server answer: it is shown as
 * the connection error, whose snackbar offers a retry of the request.
 */
val ChoiceOwner: ViewEvent = Error(NetworkConnectionUiErrorMessage)
