package bridge

/** Told of each call the web page makes through the script bridge. */
fun interface BridgeListener {
    fun onBridgeCall(call: BridgeCall)
}
