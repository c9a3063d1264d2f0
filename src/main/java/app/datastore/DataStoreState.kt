package app.datastore

/** The store's scope has ended; [finalException] is why. No data is read or written any more. */
class DataStoreState(val finalException: Throwable) : DataStoreResult()
