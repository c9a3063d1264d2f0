package app.scheduling

import androidx.work.impl.StartStopToken
import androidx.work.impl.model.WorkGenerationalId

/**
 * The run tokens of the work specs started and not yet stopped, one per generation of a spec.
 * Not thread-safe: callers hold one shared lock around every call.
 */
class TokenRegistry {

    /**
     * The token of each running generation, keyed by its id.
     */
    val runs = HashMap<WorkGenerationalId, StartStopToken>()

    /**
     * Returns the token of [id], creating it when the generation isn't running yet, so starting
     * the same generation twice hands back the same token.
     */
    fun acquire(id: WorkGenerationalId?): StartStopToken {
        val key = requireNotNull(id) { "Work id must not be null" }
        return runs.getOrPut(key) { StartStopToken(key) }
    }

    /**
     * Forgets the token of [id] and returns it, or null when that generation wasn't running.
     */
    fun release(id: WorkGenerationalId): StartStopToken? = runs.remove(id)

    /**
     * Forgets the tokens of every generation of the spec [workSpecId] and returns them.
     */
    fun releaseAll(workSpecId: String): List<StartStopToken> {
        val released = runs.filterKeys { it.workSpecId == workSpecId }
        for (key in released.keys) {
            runs.remove(key)
        }
        return released.values.toList()
    }
}
