package analytics.system

import com.segment.analytics.kotlin.core.Settings
import store.Reducer
import store.State

internal class SystemReducer(val kind: Int) : Reducer<State> {

    /**
     * Must be set before reduce. Its required type depends on kind, and a null or mismatched
     * payload throws on the cast.
     */
    var payload: Any? = null

    // kind 0 adds initialized plugins, kind 1 replaces the settings, any other kind resets an IdState to the given id
    override fun reduce(state: State): State {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val pay = payload as Set<Plugin>; with(state as SystemState) {
                copy(initializedPlugins = initializedPlugins.plus(pay))
            }

            }
            1 -> {
                val pay = payload as Settings; with(state as SystemState) {
                copy(settings = pay)
            }
            }
            else -> {
                // This only checks the type. The new IdState keeps nothing from the old one beyond
                // the id taken from payload.
                state as IdState
                IdState(payload as String, null, null)
            }
        }
    }
}
