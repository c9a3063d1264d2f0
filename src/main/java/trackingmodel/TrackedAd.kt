package trackingmodel

/**
 * An ad as the analytics events describe it: its [id], [price], contract, property type and
 * category.
 */
data class TrackedAd(
    val id: String?,
    val price: Long,
    val contract: String?,
    val propertyType: String?,
    val categoryId: String?,
)
