package app.actions

import app.account.SocialLoginOperation
import it.mivenia.android.profile.data.UserNotRegisteredError

/**
 * A step of a stream operator bound to its [owner]; [kind] selects the step.
 * - kind 5, the error step of a [SocialLoginOperation]: a social account that is not registered
 *   yet, when the operation allows signing up, is given on as the value, so that the subscriber
 *   opens the registration with the social data; any other error is thrown on.
 */
class HandlerLambda(private val owner: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            5 -> {
                val operation = owner as SocialLoginOperation
                val error = value as Throwable
                if (operation.enabled && error is UserNotRegisteredError &&
                    error.socialLoginModel == operation.formModel
                ) {
                    error
                } else {
                    throw error
                }
            }
            else -> throw IllegalArgumentException("Unknown step kind $kind")
        }
}
