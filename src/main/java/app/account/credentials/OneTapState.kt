/*
 * Holds the credential client shared by the sign-in actions and turns its responses and failures
 * into Result2 values. initialize must run first: it creates credentialManager only when the
 * client_id string is non-empty. On UPSIDE_DOWN_CAKE and later it also prepares a Sign in with
 * Google request in the activity's lifecycle scope. handleResponse and handleError are pure
 * mappings plus logging, and clearCredentials starts an asynchronous reset of credential state.
 */
package app.account.credentials

import android.os.Build
import android.support.v4.media.session.b_2
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.NoCredentialException
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import ads.MultiDelegate
import app.logging2.Logger3
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import auth3.Password
import auth3.Social
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import it.mivenia.android.ContextualException
import it.mivenia.android.GenericCredentialException
import it.mivenia.android.NoMatchingCredentialFoundException
import it.mivenia.android.R
import it.mivenia.android.SignInCanceledException
import it.mivenia.android.UnrecognizedCredentialException
import kotlinx.coroutines.launch

class OneTapState {

    /**
     * Set only by initialize with a non-empty client id; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var credentialManager: MultiDelegate

    fun initialize(context: FragmentActivity) {
        val clientId = context.getString(R.string.client_id)
        // An empty id is only logged, not thrown, so the sole sign of failure is that
        // credentialManager stays unset.
        if (clientId.isEmpty()) {
            Logger3.error("GoogleAccountServiceWrapper", "Empty Google OAuth client id! Cannot init Google login", null)
        } else {
            this.credentialManager = MultiDelegate(context, 12)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // The prepare call runs in a coroutine tied to the activity lifecycle, and any
                // exception is logged rather than rethrown, so initialize returns at once.
                context.lifecycleScope.launch {
                    try {
                        val offlineOptions = com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption(context.getString(R.string.client_id), null, null, null)
                        val request = GetCredentialRequest(
                            listOf(offlineOptions)
                        )
                        credentialManager.prepareCredential(request)
                    } catch (e: Exception) {
                        Logger3.error("GoogleAccountServiceWrapper", "Cannot prepare credential", ContextualException(e.message ?: "", null, e))
                    }
                }
            }
        }
    }

    fun handleResponse(response: GetCredentialResponse): Result2<*> = when (val credential = response.credential) {
        is PasswordCredential -> Success(Password(credential.c, credential.d))
        is CustomCredential -> {
            // The type string picks out Google ID token credentials; every other custom type falls
            // to the else branch.
            if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                try {
                    // If the credential data cannot be parsed, the GoogleIdTokenParsingException
                    // below turns it into an ErrorState.
                    val googleIdTokenCredential = b_2.l(credential.data)
                    Success(Social(googleIdTokenCredential.c, googleIdTokenCredential.f, googleIdTokenCredential.e, googleIdTokenCredential.d))
                } catch (e: GoogleIdTokenParsingException) {
                    Logger3.error("GoogleAccountServiceWrapper", "Received an invalid google id token response", e)
                    // The new Exception keeps the parsing message and the parsing exception's
                    // cause, not the parsing exception itself.
                    ErrorState(Exception(e.message, e.cause))
                }
            } else {
                // Catch any unrecognized custom credential type here.
                Logger3.error("GoogleAccountServiceWrapper", "Unexpected type of credential", null)
                ErrorState(UnrecognizedCredentialException())
            }
        }
        else -> {
            // Catch any unrecognized credential type here.
            Logger3.error("GoogleAccountServiceWrapper", "Unexpected type of credential", null)
            ErrorState(UnrecognizedCredentialException())
        }
    }

    /**
     * Every failure is logged before mapping. Interrupted and cancelled requests both become
     * SignInCanceledException, so callers cannot tell them apart; NoCredentialException becomes
     * NoMatchingCredentialFoundException and any other type GenericCredentialException, each
     * keeping the original message and cause.
     */
    fun handleError(cause: GetCredentialException): ErrorState {
        Logger3.error("GoogleAccountServiceWrapper", "Cannot handle credential request", ContextualException(cause.message ?: "", cause = cause))
        return when (cause) {
            is GetCredentialInterruptedException,
            is GetCredentialCancellationException -> ErrorState(SignInCanceledException(cause.message, cause.cause))
            is NoCredentialException -> ErrorState(NoMatchingCredentialFoundException(cause.message, cause.cause))
            else -> ErrorState(GenericCredentialException(cause.message, cause.cause))
        }
    }

    fun clearCredentials(context: FragmentActivity) {
        // Returns before clearing finishes; errors are logged with logFull and never reach the
        // caller.
        context.lifecycleScope.launch {
            try {
                credentialManager.clearCredential(ClearCredentialStateRequest())
            } catch (e: Exception) {
                Logger3.logFull("GoogleAccountServiceWrapper", "Error when clearing user credentials", e)
            }
        }
    }
}
