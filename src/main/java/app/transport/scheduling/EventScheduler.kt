package app.transport.scheduling

import app.lifecycle.TaskRunnable
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.scheduling.Scheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import java.util.concurrent.Executor
import java.util.logging.Logger

/**
 * Schedules the events of the data transports: on [executor], each event is decorated by the
 * backend its target names (from [backendRegistry]), then stored in [eventStore] and its upload
 * planned with [workScheduler], both under [guard]. The work itself is [TaskRunnable] kind 2.
 */
class EventScheduler(
    @JvmField val executor: Executor,
    @JvmField val backendRegistry: BackendRegistry,
    @JvmField val workScheduler: WorkScheduler,
    @JvmField val eventStore: EventStore,
    @JvmField val guard: SynchronizationGuard,
) : Scheduler {

    override fun schedule(transportContext: TransportContext, event: EventInternal, callback: TransportScheduleCallback) {
        executor.execute(TaskRunnable(this, transportContext, callback, event, 2))
    }

    companion object {
        /** Where scheduling problems are logged, the data transport runtime's logger. */
        @JvmField
        val LOGGER: Logger = Logger.getLogger(TransportRuntime::class.java.name)
    }
}
