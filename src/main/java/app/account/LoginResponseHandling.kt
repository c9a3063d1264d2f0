package app.account

import app.auth.dto.AuthLoginResponse
import retrofit2.Response

/**
 * A login answer of the form's stream: a successful one gives the tracker the signed-in account
 * (its e-mail and id); a failed one is left to the stream's subscriber.
 */
fun LoginFormProvider.onLoginAnswer(answer: Any?) {
    val response = answer as? Response<*> ?: return
    val body = response.body() as? AuthLoginResponse ?: return
    if (!response.isSuccessful) return
    tracker.setUserProperties(mapOf("email" to body.email, "uuid" to body.uuid))
}
