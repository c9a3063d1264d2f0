package app.credentials

import android.credentials.PrepareGetCredentialResponse

/**
 * Holds the platform's answer to a prepared credential request (Android 14 and later), whose
 * checks tell which kinds of results a later get call would offer. The signed-in account's stores
 * are holders too, with no prepared response.
 */
open class CredentialsHolder(private val preparedResponse: PrepareGetCredentialResponse?) {

    /** The platform response; only a holder built with one can be asked for it. */
    val frameworkResponse: PrepareGetCredentialResponse
        get() = checkNotNull(preparedResponse) { "No credential request was prepared" }

    /** The same platform response, under the name the result checks read it by. */
    val response: PrepareGetCredentialResponse
        get() = frameworkResponse
}
