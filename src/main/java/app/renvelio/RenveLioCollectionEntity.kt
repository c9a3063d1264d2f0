package app.renvelio

import java.util.Date

/**
 * Saved-ads collection owned by one user id.
 */
data class RenveLioCollectionEntity(
    val collectionId: String,
    val name: String,
    val userId: Long,
    val createdAt: Date,
    val updatedAt: Date
) {
    /** The collection id, as the screens read it. */
    val id: String
        get() = collectionId
}
