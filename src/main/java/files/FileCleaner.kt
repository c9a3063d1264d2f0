package files

import android.content.Context
import java.io.File

/**
 * Empties the app's file cache.
 */
object FileCleaner {

    /**
     * Deletes the files in the cache directory of [context]; with [includeFolders] the folders in
     * it go too, with everything they hold. Returns whether everything asked for was deleted.
     */
    @JvmStatic
    fun clear(context: Context, includeFolders: Boolean): Boolean {
        val entries: Array<File> = context.cacheDir.listFiles() ?: return true
        var allDeleted = true
        for (entry in entries) {
            val deleted = when {
                entry.isDirectory -> if (includeFolders) entry.deleteRecursively() else true
                else -> entry.delete()
            }
            allDeleted = allDeleted && deleted
        }
        return allDeleted
    }
}
