package app.datastore

/** The cached state once data has been read (or written) into the store; same as [DataStoreValue]. */
typealias LoadedUser = DataStoreValue
