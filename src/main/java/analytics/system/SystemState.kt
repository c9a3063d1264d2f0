/*
 * Immutable store state holding the analytics configuration, optional settings, running flag and
 * initialized plugins; reducers here change it only through copy.
 */
package analytics.system

import com.segment.analytics.kotlin.core.Configuration
import com.segment.analytics.kotlin.core.Settings
import store.State

data class SystemState(
    val configuration: Configuration,
    val settings: Settings?,
    val running: Boolean,
    val initializedPlugins: Set<Plugin>
) : State {

    /**
     * Each field is folded in with multiplier 31, so states that are equal on these four fields
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = configuration.hashCode()
        result = 31 * result + (settings?.hashCode() ?: 0)
        result = 31 * result + (if (running) 1 else 0)
        result = 31 * result + initializedPlugins.hashCode()
        // the always-enabled flag hashes as 1
        return 31 * result + 1
    }

    /**
     * The enabled text is fixed; no field backs it.
     */
    override fun toString(): String =
        "System(configuration=" + configuration + ", settings=" + settings + ", running=" + running +
            ", initializedPlugins=" + initializedPlugins + ", enabled=true)"

    companion object
}
