package channel

/** The scope of a coroutine that produces values into its channel; the coroutine ProducerScope. */
typealias ProducerContext = kotlinx.coroutines.channels.ProducerScope<Any?>
