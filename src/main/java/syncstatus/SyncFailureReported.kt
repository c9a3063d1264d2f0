package syncstatus

import work.WorkStatus

/**
 * The sync job finished but reported a failure in its output.
 */
data object SyncFailureReported : WorkStatus
