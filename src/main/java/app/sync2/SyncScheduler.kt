/*
 * Schedules and cancels background sync work through WorkManager for the current user.
 * scheduleSync checks feature flags and the session. It then enqueues a sync chain under
 * "Sync.Name" and separate contact and messaging requests under their own unique names. All of
 * these requests need a connected network and share one delay and one existing-work policy.
 * cancelSyncWork stops work by those same names.
 */
package app.sync2

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.config.AppConfig
import app.login2.UserManager
import it.mivenia.android.sync.SyncWorker
import it.mivenia.android.sync.workers.ContactWorker
import it.mivenia.android.sync.workers.MessagingWorker
import it.mivenia.android.sync.workers.RenveLioCollectionWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import java.util.concurrent.TimeUnit

class SyncScheduler(
    private val featureConfig: AppConfig,
    private val session: UserManager,
    val workManager: WorkManager,
) {
    /**
     * Returns true unless both isTrackingOptOut and isExperimentEnabled are true. When it is true,
     * the sync, contact and messaging requests get the initial delay.
     */
    fun hasUnmetConstraints(): Boolean {
        return !featureConfig.isTrackingOptOut || !featureConfig.isExperimentEnabled
    }

    fun cancelSyncWork() {
        // Cancelling "Sync.Name" also cancels the collection worker chained behind the sync
        // request.
        workManager.cancelUniqueWork("Sync.Name")
        workManager.cancelUniqueWork("Contact.Name")
        workManager.cancelUniqueWork("Messaging.Name")
    }

    /**
     * Emits only when the filtered list differs from the previous one, so repeated identical
     * updates reach no collector.
     */
    fun observeWorkInfoByTag(tag: String): Flow<List<WorkInfo>> {
        return workManager.getWorkInfosByTagFlow(tag)
            .map { workInfos -> workInfos.filter { tag in it.tags } }
            .distinctUntilChanged()
    }

    fun scheduleSync(isActiveUser: Boolean, isAutoLogin: Boolean) {
        val user = session.findCurrentUser()
        // Nothing is scheduled if image caching is off, there is no current user, is_anonymous is
        // true or null, or hasLoggedInUser() returns true.
        if (!featureConfig.isImageCachingEnabled || user == null || user.is_anonymous != false || session.hasLoggedInUser()) {
            return
        }

        val workConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Delay in seconds before the workers start
        val delaySeconds = if (isActiveUser) {
            0L
        } else {
            60L
        }

        // REPLACE cancels a pending request with the same unique name and queues the new one. KEEP
        // leaves an existing request in place and drops the new one.
        val policy = if (isActiveUser) {
            ExistingWorkPolicy.REPLACE
        } else {
            ExistingWorkPolicy.KEEP
        }

        val syncWork = OneTimeWorkRequestBuilder<SyncWorker>().apply {
            addTag("Sync.Tag")
            setConstraints(workConstraints)
            if (hasUnmetConstraints()) {
                setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            }
            if (isAutoLogin) {
                addTag("First.Sync.Tag")
            }
        }.build()

        var continuation = workManager.beginUniqueWork("Sync.Name", policy, syncWork)

        if (featureConfig.isDebugLogging) {
            val renveLioWork = OneTimeWorkRequestBuilder<RenveLioCollectionWorker>().apply {
                addTag("RenveLioCollections.Tag")
                setConstraints(workConstraints)
            }.build()

            // The collection worker starts only after the sync request finishes, and it gets no
            // initial delay of its own.
            continuation = continuation.then(renveLioWork)
        }

        continuation.enqueue()

        if (featureConfig.isLocationRequired) {
            val locationWork = OneTimeWorkRequestBuilder<ContactWorker>().apply {
                addTag("Contact.Tag")
                setConstraints(workConstraints)
                if (hasUnmetConstraints()) {
                    setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                }
            }.build()

            workManager.enqueueUniqueWork("Contact.Name", policy, locationWork)
        }

        // Messaging work is the last step, so returning here skips only that request.
        if (!featureConfig.isAutoLoginEnabled) return

        val messagingWork = OneTimeWorkRequestBuilder<MessagingWorker>().apply {
            addTag("Messaging.Tag")
            setConstraints(workConstraints)
            if (hasUnmetConstraints()) {
                setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            }
        }.build()

        workManager.enqueueUniqueWork("Messaging.Name", policy, messagingWork)
    }
}
