package app.auth.event

import android.os.Parcelable

/**
 * How the user signed in or registered; value is the method name sent with the analytics events.
 */
abstract class AuthProvider(val value: String) : Parcelable {
    /** The method name the analytics events send, [value]. */
    val label: String
        get() = value

    companion object {
        /**
         * The standard sign-in, with email and password.
         */
        val Standard: AuthProvider
            get() = EmailLoginMethod
    }
}
