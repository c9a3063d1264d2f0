package app.credentials

import android.credentials.PrepareGetCredentialResponse

/**
 * Holds the platform's answer to a prepared credential request (Android 14 and later), whose
 * checks tell which kinds of results a later get call would offer.
 */
class CredentialsHolder(val frameworkResponse: PrepareGetCredentialResponse) {

    /** The same platform response, under the name the result checks read it by. */
    val response: PrepareGetCredentialResponse
        get() = frameworkResponse
}
