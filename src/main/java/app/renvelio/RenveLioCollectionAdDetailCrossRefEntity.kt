package app.renvelio

/**
 * Links one user's ad to one collection.
 */
data class RenveLioCollectionAdDetailCrossRefEntity(
    val userId: Long,
    val adId: String,
    val collectionId: String
)
