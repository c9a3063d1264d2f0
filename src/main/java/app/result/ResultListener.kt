package app.result

/** Told the new state of a tracked result each time it changes. */
fun interface ResultListener {
    fun onValueChanged(state: Any?)
}
