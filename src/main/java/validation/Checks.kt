package validation

/**
 * Argument checks.
 */
object Checks {

    /** [value] itself; throws [IllegalArgumentException] naming [name] when it is empty. */
    @JvmStatic
    fun requireNotEmpty(value: String, name: String): String {
        require(value.isNotEmpty()) { "Argument '$name' cannot be empty" }
        return value
    }
}
