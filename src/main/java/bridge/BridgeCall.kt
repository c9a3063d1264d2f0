package bridge

/** A call from the web page to the app through the script bridge: the method named and its JSON arguments. */
class BridgeCall(val method: String, val arguments: String?)
