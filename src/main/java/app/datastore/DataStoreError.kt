package app.datastore

/** The last read failed with [error]; the next read tries again. */
class DataStoreError(val error: Throwable) : DataStoreResult()
