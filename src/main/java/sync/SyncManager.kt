package sync

import contactrequest.ContactRequestRepository
import services.PlayServicesClient

/**
 * Syncs the stored contact requests with the service.
 */
class SyncManager(
    val servicesClient: PlayServicesClient,
    val contactRequestRepository: ContactRequestRepository,
) {
    /** The WorkManager work tagged [tag], each time its list of states changes. */
    fun observe(tag: String): kotlinx.coroutines.flow.Flow<List<androidx.work.WorkInfo>> =
        androidx.work.WorkManager.getInstance(servicesClient.context).getWorkInfosByTagFlow(tag)

    /** Cancels all the app's WorkManager work, the pending syncs among it. */
    fun cancelAll(): androidx.work.Operation =
        androidx.work.WorkManager.getInstance(servicesClient.context).cancelAllWork()
}
