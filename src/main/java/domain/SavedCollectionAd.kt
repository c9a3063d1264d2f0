package domain

/**
 * One saved ad of a collection, as the collections screens read it: the ad [adId] kept by the user
 * [userId] in the collection [collectionId].
 */
data class SavedCollectionAd(
    val userId: Long,
    val collectionId: String,
    val adId: String,
)
