package ads

import reactive.BaseSubscriber

/**
 * A subscriber that is also told of the upstream subscription before the first value
 * ([onSubscribe]) and of completion under [onComplete]. Built around a [child] with
 * [shareUpstream], it hands the upstream to the child, so unsubscribing either one cancels both.
 */
abstract class RemoteActivity : BaseSubscriber {
    private val child: RemoteActivity?
    private val shareUpstream: Boolean

    /** The subscription received in [onSubscribe], or null until then (or when it went to the child). */
    var upstream: Upstream? = null
        private set

    constructor() : super() {
        child = null
        shareUpstream = false
    }

    constructor(child: RemoteActivity, shareUpstream: Boolean) : super() {
        this.child = child
        this.shareUpstream = shareUpstream
    }

    /** Keeps [d] as the upstream, or gives it to the child when the upstream is shared. */
    open fun onSubscribe(d: Upstream) {
        if (shareUpstream && child != null) {
            child.onSubscribe(d)
        } else {
            upstream = d
        }
    }

    abstract fun onComplete()

    override fun onCompleted() = onComplete()

    /** Stops receiving and cancels the upstream (the child's too when it is shared). */
    override fun unsubscribe() {
        super.unsubscribe()
        upstream?.unsubscribe()
        if (shareUpstream) child?.unsubscribe()
    }
}
