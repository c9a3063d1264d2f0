package app.notification

import ads.RemoteActivity
import ads.Upstream

/**
 * Relays a stream to [downstream] as it is: values, the error and completion go on unchanged,
 * and the upstream subscription is kept in [upstreamHolder], so unsubscribing the relay cancels it.
 */
class LocalityHeaderState(@JvmField val downstream: RemoteActivity) {

    @JvmField
    val upstreamHolder = UpstreamHolder()

    /** Unsubscribes the relay: cancels the upstream, now or as soon as it arrives. */
    fun unsubscribe() = upstreamHolder.unsubscribe()

    /** Holds the upstream subscription of the relay; one set after unsubscribing is cancelled at once. */
    class UpstreamHolder {
        @Volatile
        private var upstream: Upstream? = null

        @Volatile
        private var unsubscribed = false

        fun setUpstream(upstream: Upstream) {
            this.upstream = upstream
            if (unsubscribed) upstream.unsubscribe()
        }

        fun unsubscribe() {
            unsubscribed = true
            upstream?.unsubscribe()
        }
    }
}
