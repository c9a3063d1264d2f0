package leadsync

import sync.SyncManager

/**
 * Syncs the stored leads through [syncManager]; [kind] selects what is synced.
 */
class LeadSyncer(val syncManager: SyncManager, val kind: Int)
