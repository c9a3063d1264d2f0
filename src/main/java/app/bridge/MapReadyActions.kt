package app.bridge

import app.galsatro.AppMapAdapter

/**
 * Runs actions against the metro map: at once when the map is ready, otherwise queued in order
 * until [onMapReady] hands the map over.
 */
class MapReadyActions {

    private var map: AppMapAdapter? = null

    private val pending = ArrayDeque<(AppMapAdapter) -> Unit>()

    fun onMapReady(map: AppMapAdapter) {
        this.map = map
        while (pending.isNotEmpty()) {
            pending.removeFirst().invoke(map)
        }
    }

    fun runOnMap(action: (AppMapAdapter) -> Unit) {
        val ready = map
        if (ready != null) action(ready) else pending.addLast(action)
    }

    /** Forgets the map and drops the queued actions, as when the view goes away. */
    fun clear() {
        map = null
        pending.clear()
    }
}
