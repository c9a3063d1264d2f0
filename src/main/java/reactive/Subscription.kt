package reactive

/**
 * A running subscription that can be cancelled.
 */
interface Subscription {
    val isUnsubscribed: Boolean

    fun unsubscribe()
}
