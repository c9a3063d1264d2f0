package app.rollouts

import app.crashstore.RolloutRecord

/**
 * The rollouts attached to crash reports, at most [maxEntries] of them.
 */
class RolloutsHolder(private val maxEntries: Int) {

    private val rollouts = ArrayList<RolloutRecord>()

    /** The rollouts kept now. */
    @Synchronized
    fun getRollouts(): List<RolloutRecord> = ArrayList(rollouts)

    /**
     * Replaces the rollouts by [records], keeping the first [maxEntries] when there are more;
     * false when nothing is kept.
     */
    @Synchronized
    fun update(records: List<RolloutRecord>): Boolean {
        rollouts.clear()
        return rollouts.addAll(if (records.size > maxEntries) records.subList(0, maxEntries) else records)
    }
}
