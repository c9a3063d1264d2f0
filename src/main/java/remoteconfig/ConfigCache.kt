package remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONObject

/**
 * In-memory cache in front of one remote-config storage file. The file is read at most once per
 * successful load: [cachedTask] keeps the load task, and a failed load is retried on the next
 * [load].
 */
class ConfigCache(
    private val executor: Executor,
    private val storageFile: File,
) {

    /**
     * The task of the last [load], or null before the first; callers read it under this cache's
     * lock.
     */
    @get:Synchronized
    var cachedTask: Task<ConfigSnapshot?>? = null
        private set

    /**
     * Reads the storage file on [executor], or returns the task of an earlier load that is still
     * running or has succeeded. The task's result is null when the file doesn't exist yet.
     */
    @Synchronized
    fun load(): Task<ConfigSnapshot?> {
        val current = cachedTask
        if (current != null && !(current.isComplete && !current.isSuccessful)) {
            return current
        }
        val task = Tasks.call(executor) { readStorageFile() }
        cachedTask = task
        return task
    }

    private fun readStorageFile(): ConfigSnapshot? {
        if (!storageFile.exists()) {
            return null
        }
        return ConfigSnapshot.fromJson(JSONObject(storageFile.readText(Charsets.UTF_8)))
    }

    companion object {
        /**
         * How long a caller waits for the storage file to be read before giving up.
         */
        private const val DISK_READ_TIMEOUT_SECONDS = 5L

        /**
         * Blocks until [task] completes and returns its result, waiting at most
         * [DISK_READ_TIMEOUT_SECONDS].
         */
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun <T> awaitTask(task: Task<T>): T = Tasks.await(task, DISK_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }
}
