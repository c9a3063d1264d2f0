/*
 * Holds a collection with its ad count and an ad-membership flag.
 */
package app.renvelio

data class CollectionAdCountContainsAdEntity(
    val collectionWithAdsCount: CollectionWithAdsCountEntity,
    val adInCollection: Boolean
)
