package app.collections

/**
 * Reads the user's collections as a pooled query selects them; kind 4 maps each row to a
 * collection with its ad count and whether the ad is in it. The same callable as the collection
 * reads of [CollectionLoader].
 */
typealias CollectionsQueryCallable = CollectionLoader
