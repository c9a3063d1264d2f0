package functions

/** Action taking one value: [subscribe] is called with each value it is handed. */
fun interface ValueConsumer {
    fun subscribe(o: Any?)
}
