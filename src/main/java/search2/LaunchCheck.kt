package search2

/**
 * Whether the loaded search can be launched ([valid]), with the reason shown when it cannot
 * ([validityError], empty when it can).
 */
data class LaunchCheck(
    val validityError: String,
    val valid: Boolean,
) {
    /** Same as [valid]. */
    val isValid: Boolean
        get() = valid

    /** Same as [validityError]. */
    val reason: String
        get() = validityError
}
