/*
 * Pairs a collection entity with the number of ads in it.
 */
package app.renvelio

data class CollectionWithAdsCountEntity(
    val collection: RenveLioCollectionEntity,
    val adsCount: Int
)
