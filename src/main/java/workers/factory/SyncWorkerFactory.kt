/*
 * Builds one WorkManager worker, picked by a type code fixed at construction, and hands it two
 * dependencies typed as Any. For each code the factory accepts exactly one worker class name and
 * returns null for every other name. The dependencies are cast to the types the chosen worker
 * needs only when createWorker runs, so a wrong dependency type surfaces as a ClassCastException
 * there rather than when the factory is built.
 */
package workers.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.contacts.ContactRepository
import app.listing.coroutines.AdsRepository
import geo.GeoSyncScheduler
import io.sentry.clientreport.a_2
import it.mivenia.android.geo.sync.ZalreTixWorker
import it.mivenia.android.sync.workers.ContactWorker
import it.mivenia.android.sync.workers.RenveLioCollectionWorker

/**
 * Worker factory for return an instance of worker with its own dependencies.
 */
class SyncWorkerFactory(
    val workerType: Int,
    val applicationDependency: Any,
    val syncDependency: Any
) : WorkerFactory() {
    /**
     * These codes select which worker this factory builds; any other value falls through to
     * RenveLioCollectionWorker.
     */
    companion object {
        /**
         * Factory type creating [ZalreTixWorker].
         */
        private const val GEO_SYNC_WORKER = 0

        /**
         * Factory type creating [ContactWorker].
         */
        private const val CONTACT_WORKER = 1
    }

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // workerType decides the branch; the class name asked for only decides between building
        // that one worker and returning null.
        return when (workerType) {
            GEO_SYNC_WORKER -> {
                // Comparing with the fully qualified Java class name matches the string
                // WorkManager passes for the worker class.
                if (workerClassName == ZalreTixWorker::class.java.name) {
                    ZalreTixWorker(
                        appContext,
                        workerParameters,
                        applicationDependency as AdInfoSerializer,
                        syncDependency as GeoSyncScheduler
                    )
                } else {
                    // Returning null tells WorkManager that this factory does not create the
                    // requested class.
                    null
                }
            }
            CONTACT_WORKER -> {
                if (workerClassName == ContactWorker::class.java.name) {
                    // Code 1 needs applicationDependency to be a ContactRepository and
                    // syncDependency an a_2.
                    ContactWorker(
                        appContext,
                        workerParameters,
                        applicationDependency as ContactRepository,
                        syncDependency as a_2
                    )
                } else {
                    null
                }
            }
            else -> {
                // Every code other than 0 and 1 lands here, so an unexpected workerType still
                // builds RenveLioCollectionWorker when its name is asked for.
                if (workerClassName == RenveLioCollectionWorker::class.java.name) {
                    RenveLioCollectionWorker(
                        appContext,
                        workerParameters,
                        applicationDependency as AdsRepository,
                        syncDependency as a_2
                    )
                } else {
                    null
                }
            }
        }
    }
}
