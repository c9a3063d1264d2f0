package delivery

/** Delivers a [Message] to where it goes, suspending until it is delivered. */
fun interface Delivery {
    suspend fun deliver(message: Message)
}
