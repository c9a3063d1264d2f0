package preload

import android.content.Context
import java.io.File
import java.util.concurrent.Executors

/**
 * Warms up, off the main thread, what the first screens read at start: every shared preferences
 * file of the app is loaded from disk in the background, so that the first reads on the main
 * thread find it in memory instead of waiting for the disk.
 */
object Preloader {

    private const val PREFERENCES_SUFFIX = ".xml"

    /**
     * Loads the app's preference files on [parallelism] background threads (at least one); the
     * threads end when the files are read.
     */
    @JvmStatic
    fun preload(context: Context, parallelism: Int) {
        val applicationContext = context.applicationContext ?: context
        val preferencesDir = File(applicationContext.applicationInfo.dataDir, "shared_prefs")
        val names = preferencesDir.listFiles { file -> file.name.endsWith(PREFERENCES_SUFFIX) }
            ?.map { it.name.removeSuffix(PREFERENCES_SUFFIX) }
            .orEmpty()
        if (names.isEmpty()) {
            return
        }
        val executor = Executors.newFixedThreadPool(parallelism.coerceIn(1, names.size)) { runnable ->
            Thread(runnable, "preloader").apply { isDaemon = true }
        }
        for (name in names) {
            executor.execute {
                // Reading any value blocks until the file is loaded into memory.
                applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE).all
            }
        }
        executor.shutdown()
    }
}
