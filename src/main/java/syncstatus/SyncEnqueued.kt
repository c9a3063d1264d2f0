package syncstatus

import work.InProgress

/**
 * The sync job is enqueued and waits to run.
 */
data object SyncEnqueued : InProgress
