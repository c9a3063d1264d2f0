package app.account.credentials

import H1.z_2
import android.os.Bundle
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.FragmentActivity
import app.usecase.Result2
import it.mivenia.android.R

/**
 * Requests either a Google ID token or a saved password in one call, passes the mapped result to
 * the callback and returns it.
 */
class GetCredentialAction(
    private val service: OneTapState,
    private val context: FragmentActivity,
    private val callback: Function1<Result2<*>, Unit>
) {
    /** For the activity of [context] alone: its own credential state, and the mapped result left to the caller of [perform]. */
    constructor(context: android.content.Context) : this(OneTapState().apply { initialize(context as FragmentActivity) }, context as FragmentActivity, {})

    suspend fun perform(): Result2<*> {
        try {
            val clientId = context.getString(R.string.client_id)
            // Throws IllegalArgumentException, which the GetCredentialException handler below does
            // not catch.
            require(clientId.isNotEmpty()) { "serverClientId should not be empty" }

            // Every argument given: the library lacks the constructor that fills in defaults.
            val serverAuthOptions = com.google.android.libraries.identity.googleid.GetGoogleIdOption(clientId, null, true, null, null, false, false, null, null)

            // The empty set places no user-id restriction on the password option.
            val hashedId = setOf<String>()

            val request = GetCredentialRequest(
                listOf(
                    serverAuthOptions,
                    z_2(
                        "android.credentials.TYPE_PASSWORD_CREDENTIAL",
                        Bundle().apply {
                            putStringArrayList(
                                "androidx.credentials.BUNDLE_KEY_ALLOWED_USER_IDS",
                                ArrayList(hashedId)
                            )
                        },
                        Bundle().apply {
                            putStringArrayList(
                                "androidx.credentials.BUNDLE_KEY_ALLOWED_USER_IDS",
                                ArrayList(hashedId)
                            )
                        },
                        false,
                        false,
                        hashedId,
                        1000
                    )
                )
            )
            // Suspends until the user picks a credential or the request fails.
            val response = service.credentialManager.getCredential(context, request)
            return service.handleResponse(
                response
            ).also(callback)
        } catch (e: GetCredentialException) {
            return service.handleError(
                e
            ).also(callback)
        }
    }
}
