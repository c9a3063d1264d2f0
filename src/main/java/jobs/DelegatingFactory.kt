package jobs

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * Asks each factory in turn, in the order added, and returns the first worker made; null lets
 * WorkManager fall back to its default factory.
 */
class DelegatingFactory : WorkerFactory() {
    @JvmField
    val factories = ArrayList<WorkerFactory>()

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = factories.firstNotNullOfOrNull {
        it.createWorker(appContext, workerClassName, workerParameters)
    }
}
