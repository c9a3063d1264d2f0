package app.tasks

/** Runs after a result is in, and gives the result that follows from it. */
fun interface ResultContinuation {
    fun then(result: Any?): PendingResult
}
