package layout

/** The ids of the slots a subcomposition may keep for reuse; the policy removes those it drops. */
class SlotIdSet(@JvmField val ids: MutableList<Any?> = ArrayList())
