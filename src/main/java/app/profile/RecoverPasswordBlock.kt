package app.profile

import app.core.ProfileHelper
import app.handlers.ProfileData
import app.usecase.Result2
import kotlinx.coroutines.CoroutineScope

/**
 * The password recovery of [email], to run on the dispatcher [repository] holds in its target:
 * the account repository of [repository] asks the server to send the recovery mail. A success
 * holds Unit; a refused request fails with the server's message (RecoverError).
 */
fun recoverPasswordBlock(repository: ProfileHelper, email: String): suspend CoroutineScope.() -> Result2<*> = {
    (repository.source as ProfileData).entryPointMap.recover(email)
}
