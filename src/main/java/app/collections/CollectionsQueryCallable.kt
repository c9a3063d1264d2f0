package app.collections

/**
 * Reads the user's collections as a pooled query selects them; kind 4 maps each row to a
 * collection with its ad count and whether the ad is in it. The same callable as the collection
 * reads of [CollectionLoader].
 */
typealias CollectionsQueryCallable = CollectionLoader

/**
 * The callable of [kind] over the collection table that [dao] reads, running Room's pooled
 * [query]: the same reads as the generated collection DAO over the same database.
 */
fun CollectionsQueryCallable(dao: RenveLioCollectionDao2, query: androidx.room.RoomSQLiteQuery, kind: Int): CollectionLoader =
    CollectionLoader(RenveLioCollectionDao_Impl(dao.database), persistence.RoomSqlQuery(query), kind)
