/*
 * Asks the credential service for a Sign in with Google credential built from the client_id string
 * and hands the outcome to a SwitchFunction callback instead of returning it. A response goes
 * through OneTapState.handleResponse and is rebuilt as a Success holding a Social, while a
 * GetCredentialException goes through handleError. The service's credentialManager must already be
 * set by OneTapState.initialize, or the lateinit read throws before any request is made.
 */
package app.account.credentials

import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.FragmentActivity
import app.advertiser.SwitchFunction
import app.usecase.ErrorState
import app.usecase.Success
import auth3.Social
import it.mivenia.android.R

class GetSocialCredentialAction (
    private val service: OneTapState,
    private val context: FragmentActivity,
    private val callback: SwitchFunction
) {
    suspend fun perform() {
        try {
            val clientId = context.getString(R.string.client_id)
            // Only the client id is supplied; the other three option arguments are null.
            val offlineServerAuthOptions = com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption(
                clientId, null, null, null
            )
            val response = service.credentialManager.getCredential(
                context,
                GetCredentialRequest(
                    listOf(
                        offlineServerAuthOptions
                    )
                )
            )
            val result = service.handleResponse(response)
            // The when covers just Success and ErrorState, and only the Success value is cast to
            // Social before being passed on.
            this.callback.invoke(
                when (result) {
                    is Success -> Success(result.value as Social)
                    is ErrorState -> ErrorState(result.error)
                }
            )
        } catch (e: GetCredentialException) {
            // handleError already returns an ErrorState, so it is passed to the callback
            // unchanged.
            this.callback.invoke(
                service.handleError(
                    cause = e
                )
            )
        }
    }
}
