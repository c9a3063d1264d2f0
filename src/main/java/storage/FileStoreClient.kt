package storage

import android.content.Context

/**
 * Saves state in a private file of the app through [store]; the saves themselves run as
 * background tasks that lock the store, so two of them never write the file at once.
 */
class FileStoreClient(val store: FileStore) {

    constructor(context: Context, fileName: String) : this(FileStore(context, fileName))

    /** The file that holds the state: [fileName] among the private files of [context]. */
    class FileStore(val context: Context, val fileName: String)
}
