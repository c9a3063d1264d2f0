package syncstatus

import work.WorkStatus

/**
 * The sync job finished successfully.
 */
data object SyncSucceeded : WorkStatus
