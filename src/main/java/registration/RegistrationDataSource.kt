package registration

import app.usecase.Result2
import request.RegistrationRequest

/**
 * Where the registration screen sends a sign-up: the server's reply, or the error that stopped it
 * (an invalid form, an email already in use or pending, a disabled user, a network failure).
 */
interface RegistrationDataSource {

    /** Sends [request] and returns the new session, or the failure. */
    suspend fun register(request: RegistrationRequest): Result2<RegistrationResult>
}
