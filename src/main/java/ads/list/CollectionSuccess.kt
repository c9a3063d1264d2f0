/*
 * Filter state holding a collection id; toString labels it Success.
 */
package ads.list

data class CollectionSuccess (val collectionId: String) : AdsFilterState {
    override fun toString(): String = "Success(collectionId=$collectionId)"
}
