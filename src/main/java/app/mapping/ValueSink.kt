package app.mapping

/** Takes the values handed to it. */
interface ValueSink {

    fun accept(o: Any?)
}
