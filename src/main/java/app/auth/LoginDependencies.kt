package app.auth

import app.core.N
import app.core.ProfileNetworkDataSource
import com.google.android.gms.internal.measurement.z1_2
import app.login2.UserManager
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import app.auth.dto.AuthRegistrationRequest
import it.mivenia.android.profile.data.EmailAlreadyExistError
import it.mivenia.android.profile.data.EmailPendingError
import it.mivenia.android.profile.data.InvalidRegistrationError
import it.mivenia.android.profile.data.RegistrationError
import it.mivenia.android.profile.data.UserDisabledError
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import registration.RegistrationDataSource
import registration.RegistrationResponse
import registration.RegistrationResult
import request.RegistrationRequest
import utils.ResponseParser

/**
 * What the registration screen signs up through: the profile service ([linkConfig]) and the
 * store of the signed-in account ([credentialsStore]), where a new account becomes the current
 * user. Both are set before the first sign-up.
 */
class LoginDependencies : RegistrationDataSource {

    lateinit var linkConfig: ProfileNetworkDataSource

    lateinit var credentialsStore: UserManager

    /**
     * Sends the form of [request]. A successful reply with a body gives the response and its
     * headers; a server message gives [InvalidRegistrationError], the codes 400-1, 400-2 and
     * 400-3 an email in use, an email pending and a disabled user; a network failure its
     * [IOException].
     */
    override suspend fun register(request: RegistrationRequest): Result2<RegistrationResult> = withContext(Dispatchers.IO) {
        val form = request.form
        val body = AuthRegistrationRequest(
            email = form.email,
            firstName = form.name,
            lastName = form.surname,
            password = form.password,
            newsletter = form.isNewsletterContentEnabled,
            phoneNumber = form.phone,
            deviceFingerprint = form.deviceFingerprint.orEmpty(),
            accountType = form.socialUser?.accountType,
            marketing = form.isCommercialConsentEnabled,
            mode = form.socialUser?.mode,
            externalUserId = form.socialUser?.userId,
        )
        try {
            val response = linkConfig.api.register(body).execute()
            val reply = response.body()
            if (response.isSuccessful && reply != null) {
                val result = RegistrationResult(reply as RegistrationResponse, ResponseParser.collectHeaders(response))
                // The new account is saved as the current user before the screen hears of it.
                credentialsStore.saveUser(z1_2.N(result))
                Success(result)
            } else {
                val error = ResponseParser.parseError(response)
                ErrorState(
                    when {
                        !error?.message.isNullOrEmpty() -> InvalidRegistrationError(error?.message!!)
                        error?.code == "400-1" -> EmailAlreadyExistError()
                        error?.code == "400-2" -> EmailPendingError()
                        error?.code == "400-3" -> UserDisabledError()
                        else -> RegistrationError("Something went wrong on registration request within service")
                    },
                )
            }
        } catch (e: IOException) {
            ErrorState(e)
        }
    }
}
