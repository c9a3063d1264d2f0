package app.core

/** Told of each update that an event source forwards to its owner. */
fun interface UpdateHandler {
    fun onUpdate(update: Any?)
}
