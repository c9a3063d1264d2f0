package syncstatus

import work.WorkStatus

/**
 * No sync job is known for the tag.
 */
data object SyncIdle : WorkStatus
