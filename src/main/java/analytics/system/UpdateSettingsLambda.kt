// Segment keeps Analytics.update internal to its core module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package analytics.system

import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.update
import kotlinx.coroutines.CoroutineScope
import logger.log
import store.Reducer

/**
 * Stores non-null settings in SystemState, passes them to analytics.update, then marks the system
 * running; with null settings only the running flag is set.
 */
internal suspend fun CoroutineScope.updateSettings(
    settings: Settings?,
    analytics: Analytics
) {
    val store = analytics.flowHolder.store
    settings?.let {
        analytics.log("Dispatching update settings on ${Thread.currentThread().name}")
        // SystemReducer kind 1 replaces the settings; the unchecked cast is suppressed file-wide.
        store.dispatch(SystemReducer(1).apply { payload = it } as Reducer<SystemState>, SystemState::class)
        analytics.update(it)
    }
    store.dispatch(RunningReducer(true), SystemState::class)
}
