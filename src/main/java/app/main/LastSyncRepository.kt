package app.main

import app.sync.work.WorkSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * When the user's saved data was last synchronised: the time (epoch milliseconds) at which the
 * sync work tagged "Sync.Tag" was last seen succeeded, null until a sync succeeds in this process.
 */
class LastSyncRepository(handle: SyncWorkHandle, scope: CoroutineScope) {

    private val lastSync = MutableStateFlow<Long?>(null)

    init {
        scope.launch {
            handle.forKey("Sync.Tag").collect { state ->
                if (state == WorkSuccess) lastSync.value = System.currentTimeMillis()
            }
        }
    }

    /** The time of the last successful sync, as it changes. */
    fun getLastSync(): StateFlow<Long?> = lastSync.asStateFlow()
}
