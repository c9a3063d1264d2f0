/*
 * Returns a SystemState copy whose running flag is the constructor's value.
 */
package analytics.system

import store.Reducer

internal class RunningReducer(val running: Boolean) : Reducer<SystemState> {
    override fun reduce(state: SystemState): SystemState = with(state) {
        copy(running = this@RunningReducer.running)
    }
}
