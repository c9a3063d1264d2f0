package app.filter

/** Observes the result a screen or a task hands back. */
interface ResultObserver {
    fun onResult(o: Any?)
}
