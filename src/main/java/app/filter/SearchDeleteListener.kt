package app.filter

/** Told when the delete-search confirmation dialog goes away, however it was closed. */
interface SearchDeleteListener {
    fun onDismissed()
}
