package layout

/** Decides which composed slots of a lazy layout are kept for reuse, and which can be reused for which. */
interface SlotReusePolicy {

    /** Removes from [slotIds] the slots not to keep. */
    fun retainSlots(slotIds: SlotIdSet)

    /** Whether the slot [reusableSlotId] can be reused to show [slotId]. */
    fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean
}
