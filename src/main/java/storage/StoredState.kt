package storage

/** A state saved by a [FileStoreClient]; the file holds the text of [value]. */
class StoredState(val value: Any)
