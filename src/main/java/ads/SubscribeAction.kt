package ads

/**
 * Work started when a subscriber subscribes; attribute is the ResultSubscriber to report to.
 */
interface SubscribeAction {
    fun call(attribute: Any)
}
