package app.navigation

import kotlinx.parcelize.Parcelize

/**
 * Message shown when the chosen search area is not accepted.
 */
@Parcelize
internal data object InvalidSearchArea : ResourceMessage(
    stringRes = 2132017686,
)
