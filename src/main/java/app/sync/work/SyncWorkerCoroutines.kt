package app.sync.work

import it.mivenia.android.sync.SyncWorker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Tracks the user's ad and search counts for [userId]; run blocking by the sync worker.
 */
class SyncTrackingCoroutine(
    private val worker: SyncWorker,
    private val userId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = worker.trackUserInfo(userId)
}

/**
 * Syncs the user's settings; run blocking by the sync worker.
 */
class SyncUserSettingCoroutine(
    private val worker: SyncWorker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = worker.syncUserSetting()
}

/**
 * Syncs the user's status; run blocking by the sync worker.
 */
class SyncUserStatusCoroutine(
    private val worker: SyncWorker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = worker.syncUserStatus()
}
