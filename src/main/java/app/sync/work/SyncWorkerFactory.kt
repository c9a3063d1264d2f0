/*
 * Lets WorkManager build SyncWorker with the dependencies held by this factory, instead of the
 * default reflective construction. The factory keeps its constructor arguments and hands them over
 * in createWorker. The analytics manager is not stored; it is read from AnalyticsManager.instance
 * each time a worker is made.
 */
package app.sync.work

import ad2.AdRepository
import app.animation.ConfigStore
import app.cache.Preferences
import app.login2.UserManager
import app.galsatro.AppMapAdapter
import app.search4.AppServices
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.analytics2.AnalyticsManager
import it.mivenia.android.sync.SyncWorker
import search.repository.SearchRepository

/**
 * Factory to create the worker with the required dependencies.
 */
class SyncWorkerFactory(
    private val userRepository: UserManager,
    private val syncUseCases: AppServices,
    private val syncApi: SearchRepository,
    private val syncDataSource: AdRepository,
    private val networkMonitor: AppMapAdapter,
    private val preferences: Preferences,
    private val appSettings: Preferences,
    private val configStore: ConfigStore
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Matched on the fully qualified class name. Any other worker gets null, which WorkManager
        // treats as a request to fall back to its default creation.
        return when (workerClassName) {
            SyncWorker::class.java.name -> SyncWorker(
                appContext,
                workerParameters,
                userRepository,
                syncUseCases,
                syncApi,
                syncDataSource,
                AnalyticsManager.instance,
                networkMonitor,
                preferences,
                appSettings,
                configStore)
            else -> null
        }
    }
}
