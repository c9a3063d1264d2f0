package syncstatus

import work.WorkStatus

/**
 * The sync job was cancelled.
 */
data object SyncCancelled : WorkStatus
