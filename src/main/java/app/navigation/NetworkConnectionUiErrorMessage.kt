package app.navigation

import kotlinx.parcelize.Parcelize

/**
 * Message for a network connection failure, resolved from a string resource.
 */
@Parcelize
internal data object NetworkConnectionUiErrorMessage : ResourceMessage(
    stringRes = 2132017448,
)
