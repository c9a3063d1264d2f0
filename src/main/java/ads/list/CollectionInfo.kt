/*
 * Loading state with a collection's name and whether it is empty.
 */
package ads.list

data class CollectionInfo(val collectionName: String, val collectionEmpty: Boolean): AdsLoadingState {
    override fun toString(): String = "Collection(collectionName=$collectionName, collectionEmpty=$collectionEmpty)"
}
