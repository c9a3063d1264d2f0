package app.listings

import android.accounts.Account
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.SignInAccount
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.common.api.Scope
import java.lang.reflect.Constructor

/*
 * The sign-in objects that [TypedCreator] reads back from a safe parcel. Play services builds them
 * with constructors that are package-private (only its own creators call them), so they are reached
 * through reflection; TypedCreator calls them as GoogleSignInAccount(...), GoogleSignInOptions(...),
 * SignInAccount(...) and a_2(...).
 */

private fun <T> packageConstructor(type: Class<T>, vararg parameterTypes: Class<*>): Constructor<T> =
    type.getDeclaredConstructor(*parameterTypes).apply { isAccessible = true }

private val googleSignInAccountConstructor by lazy {
    packageConstructor(
        GoogleSignInAccount::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Uri::class.java, String::class.java, Long::class.javaPrimitiveType!!, String::class.java,
        List::class.java, String::class.java, String::class.java
    )
}

private val googleSignInOptionsConstructor by lazy {
    packageConstructor(
        GoogleSignInOptions::class.java,
        Int::class.javaPrimitiveType!!, ArrayList::class.java, Account::class.java,
        Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
        Boolean::class.javaPrimitiveType!!, String::class.java, String::class.java,
        ArrayList::class.java, String::class.java
    )
}

private val signInAccountConstructor by lazy {
    packageConstructor(
        SignInAccount::class.java,
        String::class.java, GoogleSignInAccount::class.java, String::class.java
    )
}

private val extensionConstructor by lazy {
    packageConstructor(
        GoogleSignInOptionsExtensionParcelable::class.java,
        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Bundle::class.java
    )
}

/**
 * A signed-in account: [id], [idToken], [email], [displayName], [photoUrl], [serverAuthCode], the
 * expiry in seconds, the obfuscated identifier, the granted [scopes] and the given and family names.
 */
internal fun GoogleSignInAccount(
    id: String?,
    idToken: String?,
    email: String?,
    displayName: String?,
    photoUrl: Uri?,
    serverAuthCode: String?,
    expirationTimeSecs: Long,
    obfuscatedIdentifier: String?,
    scopes: List<Scope>?,
    givenName: String?,
    familyName: String?,
): GoogleSignInAccount = googleSignInAccountConstructor.newInstance(
    id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs,
    obfuscatedIdentifier, scopes ?: ArrayList<Scope>(), givenName, familyName
)

/**
 * The options of a sign-in request; the [extensions] are keyed by their type by Play services.
 */
internal fun GoogleSignInOptions(
    version: Int,
    scopes: ArrayList<Scope>?,
    account: Account?,
    idTokenRequested: Boolean,
    serverAuthCodeRequested: Boolean,
    forceCodeForRefreshToken: Boolean,
    serverClientId: String?,
    hostedDomain: String?,
    extensions: ArrayList<GoogleSignInOptionsExtensionParcelable>?,
    logSessionId: String?,
): GoogleSignInOptions = googleSignInOptionsConstructor.newInstance(
    version, scopes ?: ArrayList<Scope>(), account, idTokenRequested, serverAuthCodeRequested,
    forceCodeForRefreshToken, serverClientId, hostedDomain,
    extensions ?: ArrayList<GoogleSignInOptionsExtensionParcelable>(), logSessionId
)

/** The account of a finished sign-in with the [email] and [userId] it was made for. */
internal fun SignInAccount(email: String?, account: GoogleSignInAccount?, userId: String?): SignInAccount =
    signInAccountConstructor.newInstance(email, account, userId)

/** An extension of the sign-in options: its [version], [type] and settings [bundle]. */
internal fun a_2(version: Int, type: Int, bundle: Bundle?): GoogleSignInOptionsExtensionParcelable =
    extensionConstructor.newInstance(version, type, bundle)
