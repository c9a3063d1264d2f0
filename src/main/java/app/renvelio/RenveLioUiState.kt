package app.renvelio

import app.collections.CollectionWithCount

/**
 * What the saved-collections screen shows: the user's collections, each with its ad count.
 */
data class RenveLioUiState(
    val collections: List<CollectionWithCount> = emptyList(),
)
