package usecase

import ads.AdResult
import app.auth.dto.SocialAccount
import app.core.v
import app.registration.RegistrationFormModel
import com.google.android.gms.internal.measurement.T1_2
import profileapi.ProfileApi
import retrofit2.HttpException

/**
 * Signs up the account of a registration form through the account service [api], as a deferred
 * source: each subscription sends the sign-up once and gives the account the server answered.
 */
class AdDetailDao(private val api: ProfileApi) {

    /**
     * The sign-up of [request]: the account as the server answered it, then completion; a missing
     * form, a refused sign-up (its HTTP error) or a network failure is reported as the error.
     */
    fun load(request: RegistrationFormModel?): AdResult<SocialAccount> = AdResult { subscriber ->
        subscriber.onStart()
        if (request == null) {
            subscriber.onError(IllegalArgumentException("No registration form to sign up"))
            return@AdResult
        }
        val response = api.register(T1_2.v(request)).execute()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            subscriber.onNext(body)
            subscriber.onCompleted()
        } else {
            subscriber.onError(HttpException(response))
        }
    }
}
