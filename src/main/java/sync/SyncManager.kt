package sync

import contactrequest.ContactRequestRepository
import services.PlayServicesClient

/**
 * Syncs the stored contact requests with the service.
 */
class SyncManager(
    val servicesClient: PlayServicesClient,
    val contactRequestRepository: ContactRequestRepository,
)
