package app.deeplink

import app.login2.UserManager
import app.result.UserValidationResult

/**
 * Checks, before a deeplink is processed, that the user store holds a current user (the
 * signed-in one or the anonymous one seeded with the database). It reads the database, so it is
 * called off the main thread.
 */
class DeeplinkUserValidator(private val userManager: UserManager) {

    fun validate(): UserValidationResult =
        if (userManager.getCachedUser() != null) {
            UserValidationResult.UserResultSuccess
        } else {
            UserValidationResult.UserResultError
        }
}
