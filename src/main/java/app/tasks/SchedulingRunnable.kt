package app.tasks

import app.transport.scheduling.EventScheduler
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

/**
 * A step run inside the event store's critical section; [kind] picks it. Kind 9: the event
 * ([third]) of the target ([second]) is stored by the scheduler ([first]) and one upload attempt
 * of that target is planned.
 */
class SchedulingRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : SynchronizationGuard.CriticalSection<Any?> {

    override fun execute(): Any? = when (kind) {
        9 -> {
            val scheduler = first as EventScheduler
            val target = second as TransportContext
            scheduler.eventStore.persist(target, third as EventInternal)
            scheduler.workScheduler.schedule(target, 1)
            null
        }
        else -> throw IllegalArgumentException("No scheduling step of kind $kind")
    }
}
