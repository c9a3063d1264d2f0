package syncstatus

import work.WorkStatus

/**
 * The sync job failed.
 */
data object SyncFailed : WorkStatus
