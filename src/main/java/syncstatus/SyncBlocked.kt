package syncstatus

import work.WorkStatus

/**
 * The sync job waits for the jobs it depends on.
 */
data object SyncBlocked : WorkStatus
