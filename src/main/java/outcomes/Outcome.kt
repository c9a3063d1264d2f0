package outcomes

/** Outcomes of calls, as Kotlin results. */
object Outcome {
    /** The failed outcome of [error]. */
    @JvmStatic
    fun failure(error: Throwable): Any = Result.failure<Any?>(error)
}
