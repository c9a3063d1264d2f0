@file:JvmName("ActionDispatchers")

package settings

import app.account.LoginFormProvider
import app.account.onLoginAnswer

/**
 * The dispatcher of [kind] working on [receiver], as the use cases build it. Kind 4: the login
 * answers of a [LoginFormProvider], see [onLoginAnswer]; the value is given back as it came.
 */
fun ActionDispatcher(receiver: Any?, kind: Int): ActionDispatcher = when (kind) {
    4 -> ActionDispatcher { value ->
        (receiver as LoginFormProvider).onLoginAnswer(value)
        value
    }
    else -> throw IllegalArgumentException("Unknown action dispatcher kind $kind")
}
