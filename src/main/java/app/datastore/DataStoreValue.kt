package app.datastore

/** The data read or last written, with the [version] it was read at. */
class DataStoreValue(val value: Any?, val version: Int = 0) : DataStoreResult()
