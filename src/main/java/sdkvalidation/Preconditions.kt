package sdkvalidation

/**
 * Argument checks for the social SDK settings.
 */
object Preconditions {

    /** Throws when [value] is empty; [name] names the argument in the message. */
    @JvmStatic
    fun requireNotEmpty(value: String, name: String) {
        if (value.isEmpty()) {
            throw IllegalArgumentException("Argument '$name' cannot be null or empty")
        }
    }
}
