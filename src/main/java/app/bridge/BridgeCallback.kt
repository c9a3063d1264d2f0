package app.bridge

/**
 * A callback handed across the bridge by reference: the other side only gets its name and calls
 * back through it.
 */
fun interface BridgeCallback {
    /** Called by the other side with its [arguments], encoded as JSON. */
    fun call(arguments: String): String?
}
