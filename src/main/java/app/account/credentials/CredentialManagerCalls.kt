package app.account.credentials

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import ads.MultiDelegate

/*
 * The credential manager calls under the names the sign-in code uses for them.
 */

/** Asks the credential providers for a credential matching [request], letting the user pick one. */
suspend fun MultiDelegate.getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse =
    MultiDelegate.getCredential(context, request) as GetCredentialResponse

/** Prepares [request] ahead of time so a later getCredential call answers faster. */
suspend fun MultiDelegate.prepareCredential(request: GetCredentialRequest): Any? = prepareGetCredential(request)

/** Clears the credential state the providers keep for the app, such as a remembered account. */
suspend fun MultiDelegate.clearCredential(request: ClearCredentialStateRequest) = clearCredentialState(request)
