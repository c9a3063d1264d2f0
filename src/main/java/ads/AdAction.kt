package ads

/**
 * Work that reports its result to a subscriber when executed.
 */
interface AdAction {
    fun execute(subscriber: Subscriber)
}
