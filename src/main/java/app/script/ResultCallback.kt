package app.script

/** Receives the decoded result of a script call and returns what the call gives back. */
fun interface ResultCallback {
    fun onResult(result: Any?): Any?
}
