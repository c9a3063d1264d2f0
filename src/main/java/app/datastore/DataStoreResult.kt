package app.datastore

/**
 * What a DataStore holds at a point in time: nothing read yet, the data, the failure of the last
 * read, or the final state once the store is closed. Only [DataStoreValue] has data to hand out.
 */
sealed class DataStoreResult
