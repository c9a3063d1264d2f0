package builders

import android.util.Log
import androidx.work.WorkerFactory

/**
 * Settings gathered for the background jobs configuration: the minimum level WorkManager logs at
 * and the factory that makes the workers. [kind] tells which configuration is being built; the
 * byte only selects this constructor.
 */
class ValueBuilder(val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) {

    /** Minimum android.util.Log level of WorkManager's own logging. */
    var minimumLoggingLevel: Int = Log.INFO

    /** Makes the workers; null keeps WorkManager's default factory. */
    var workerFactory: WorkerFactory? = null
}
