/*
 * Builds a suspend block that clears the storage context's files through FileCleaner, then deletes
 * the shared folder under the internal cache directory, logging rather than throwing if that
 * deletion fails.
 */
package startup

import cache.CacheHolder
import files.FileCleaner
import java.io.File
import kotlinx.coroutines.CoroutineScope
import logging.Logger

fun clearCacheLambda(holder: CacheHolder): suspend CoroutineScope.() -> Unit = {
  val storage = holder.storage
  FileCleaner.clear(storage.context, true)
  val context = storage.context
  Logger.d("FileUtils", "clearInternalCacheDirectory")
  try {
    // Removes the shared files folder inside the internal cache directory
    val file = File(context.cacheDir, "shared")
    file.mkdirs()
    file.deleteRecursively()
  } catch (e: Exception) {
    Logger.e("FileUtils", "clear internal cache error", e)
  }
}
