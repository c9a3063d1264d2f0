package syncstatus

import work.InProgress

/**
 * The sync job is running.
 */
data object SyncRunning : InProgress
