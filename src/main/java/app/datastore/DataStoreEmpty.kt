package app.datastore

/** Nothing has been read from the store yet. */
object DataStoreEmpty : DataStoreResult()
