package app.account.credentials

import androidx.credentials.PasswordCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/*
 * The credential fields under the short names the sign-in code reads them by.
 */

/** The user name of the saved password. */
internal val PasswordCredential.c: String
    get() = id

/** The saved password. */
internal val PasswordCredential.d: String
    get() = password

/** The account id (the email address) of the Google credential. */
internal val GoogleIdTokenCredential.c: String
    get() = id

/** The Google ID token. */
internal val GoogleIdTokenCredential.d: String
    get() = idToken

/** The family name of the Google account, if shared. */
internal val GoogleIdTokenCredential.e: String?
    get() = familyName

/** The given name of the Google account, if shared. */
internal val GoogleIdTokenCredential.f: String?
    get() = givenName
