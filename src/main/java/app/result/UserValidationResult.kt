package app.result

/**
 * Outcome of the check of the logged-in user.
 */
sealed interface UserValidationResult {

    /** The user is valid. */
    object UserResultSuccess : UserValidationResult

    /** The user could not be validated. */
    object UserResultError : UserValidationResult
}
