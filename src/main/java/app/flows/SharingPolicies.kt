package app.flows

import flows.SharingPolicy
import kotlinx.coroutines.flow.SharingStarted

/**
 * Start policies for shared state flows, as [SharingPolicy] gives them.
 */
object SharingPolicies {

    /** Sharing that runs while the flow has subscribers; see [SharingPolicy.create]. */
    @JvmStatic
    fun policy(defaults: Int): SharingStarted = SharingPolicy.create(defaults)
}
