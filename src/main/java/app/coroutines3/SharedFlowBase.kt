package app.coroutines3

import channel.OverflowPolicy
import kotlin.coroutines.Continuation

/**
 * Base class for shared flow implementations, managing the [SharedFlowSlot]s of their collectors.
 *
 * Access to the slot array is synchronized on this flow.
 */
abstract class SharedFlowBase {

    /**
     * The array of slots allocated for this flow.
     */
    @JvmField
    var slots: Array<SharedFlowSlot?>? = null

    /**
     * The number of currently allocated slots.
     */
    @JvmField
    var nCollectors: Int = 0

    /**
     * The index from which the search for the next free slot starts.
     */
    @JvmField
    var nextIndex: Int = 0

    /**
     * Lazily created counter of the active subscriptions.
     */
    @JvmField
    var subscriptionCount: CounterStateFlow? = null

    /**
     * Allocates a slot for a new collector.
     * Increases the subscription count by 1.
     *
     * @return The allocated [SharedFlowSlot].
     */
    fun allocateSlot(): SharedFlowSlot {
        var slot: SharedFlowSlot
        val subscriptionCount: CounterStateFlow?

        synchronized(this) {
            // Initialize or expand slot array if needed
            var currentSlots = slots
            // The array is grown whenever every slot is taken, so the search below always has a
            // slot that is not allocated.
            if (currentSlots == null) {
                currentSlots = createSlotArray()
                slots = currentSlots
            } else if (nCollectors >= currentSlots.size) {
                // Doubling keeps existing slots at their indexes. Example: 4 slots with 4
                // collectors become 8.
                currentSlots = currentSlots.copyOf(currentSlots.size * 2)
                slots = currentSlots
            }

            // Find a free slot using round-robin search
            var index = nextIndex
            // The search starts where the last one stopped and wraps to 0 at the end.
            do {
                var chosenSlot = currentSlots[index]
                if (chosenSlot == null) {
                    // Slots are created lazily, the first time an index is reached.
                    chosenSlot = createSlot()
                    currentSlots[index] = chosenSlot
                }
                slot = chosenSlot
                index++
                if (index >= currentSlots.size) {
                    index = 0
                }
            } while (!slot.allocateLocked(this))
            nextIndex = index
            nCollectors++
            subscriptionCount = this.subscriptionCount
        }
        // The counter is updated outside this lock, so its own lock is never taken while holding
        // this one.
        subscriptionCount?.add(1)
        return slot
    }

    /**
     * Frees the specified [SharedFlowSlot].
     * Decreases the subscription count by 1.
     *
     * @param slot The slot to be freed.
     */
    fun freeSlot(slot: SharedFlowSlot) {
        val oldSlots: Array<Continuation<Unit>?>
        val subscriptionCount: CounterStateFlow?
        synchronized(this) {
            // The counter was read under this lock and is changed only after it is released.
            nCollectors--
            subscriptionCount = this.subscriptionCount
            if (nCollectors == 0) {
                // With no collectors left, the next search starts again from index 0.
                nextIndex = 0
            }
            oldSlots = slot.freeLocked(this)
        }

        // Resume the released continuations outside the lock
        for (continuation in oldSlots) {
            if (continuation == null) continue
            // Continuations are resumed outside the lock, so resumed code cannot run while this
            // flow is locked.
            continuation.resumeWith(Result.success(Unit))
        }
        subscriptionCount?.add(-1)
    }

    /**
     * Returns a [CounterStateFlow] with the number of active subscriptions.
     * Lazily creates the counter if it does not exist.
     */
    fun getSubscriptionCount(): CounterStateFlow {
        synchronized(this) {
            val countFlow = subscriptionCount ?: run {
                // Created lazily and seeded with the current count, so late subscribers see the
                // true number.
                val newCountFlow = CounterStateFlow(1, Int.MAX_VALUE, OverflowPolicy.DROP_OLDEST)
                newCountFlow.setValue(nCollectors)
                subscriptionCount = newCountFlow
                newCountFlow
            }
            return countFlow
        }
    }

    /**
     * Creates a new [SharedFlowSlot] for this flow.
     *
     * @return The created [SharedFlowSlot].
     */
    abstract fun createSlot(): SharedFlowSlot

    /**
     * Creates the initial array of slots.
     *
     * @return The created array of [SharedFlowSlot].
     */
    abstract fun createSlotArray(): Array<SharedFlowSlot?>
}
