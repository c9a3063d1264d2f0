package app.checks

/** Argument checks. */
object Checks {
    /** [value] itself; a null value throws NullPointerException. */
    @JvmStatic
    fun <T> notNull(value: T?): T = value ?: throw NullPointerException()
}
