package guards

/** Checks on values the login flow relies on. */
object Guard {
    /** Fails with a NullPointerException when [value] is null, else returns it. */
    @JvmStatic
    fun <T : Any> check(value: T?): T = value ?: throw NullPointerException("Required value was null.")
}
