package app.main

import androidx.work.WorkInfo
import app.sync.work.SyncWorkRunning
import app.sync.work.SyncWorkState
import app.sync.work.WorkSuccess
import app.sync2.SyncScheduler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The background sync of the user's saved data as the main screen reaches it: its actions
 * request a sync, and its collectors follow the state of the sync work by tag.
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

    /**
     * The state of the sync work tagged [tag] as it changes: running while any of it is queued,
     * blocked or running, succeeded once all of it has finished and some run succeeded. Work that
     * only failed or was cancelled, or no work at all, emits nothing.
     */
    fun forKey(tag: String): Flow<SyncWorkState> =
        scheduler.observeWorkInfoByTag(tag).mapNotNull { infos -> stateOf(infos) }

    private fun stateOf(infos: List<WorkInfo>): SyncWorkState? = when {
        infos.any { !it.state.isFinished } -> SyncWorkRunning
        infos.any { it.state == WorkInfo.State.SUCCEEDED } -> WorkSuccess
        else -> null
    }
}
