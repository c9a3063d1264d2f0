package delivery

/** A message handed to a [Delivery]: what is delivered ([payload]), under its [key]. */
data class Message(val key: String, val payload: Any?)
