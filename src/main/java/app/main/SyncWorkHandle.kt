package app.main

import androidx.work.WorkInfo
import app.sync2.SyncScheduler
import kotlinx.coroutines.flow.Flow

/**
 * The background sync of the user's saved data as the main screen reaches it: its actions
 * request a sync, and its collectors follow the sync work by tag.
 */
class SyncWorkHandle(private val scheduler: SyncScheduler) {

    /**
     * Requests a sync: at once, replacing pending work, when [isActiveUser]; else after a delay,
     * keeping work already queued. [isAutoLogin] marks it as the first sync after an automatic
     * login.
     */
    fun update(isActiveUser: Boolean, isAutoLogin: Boolean) {
        scheduler.scheduleSync(isActiveUser, isAutoLogin)
    }

    /** The sync work tagged [tag] as it changes state. */
    fun forKey(tag: String): Flow<List<WorkInfo>> = scheduler.observeWorkInfoByTag(tag)
}
