/*
 * Item reporting that a named collection was deleted, printed as Deleted(collectionName=...).
 */
package ads.list

data class CollectionDeleted(val collectionName: String) : AdsListItem {
    override fun toString(): String = "Deleted(collectionName=$collectionName)"
}
