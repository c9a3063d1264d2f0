package t6

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable

/**
 * An extension of the sign-in options as Play services parcels it: its version, type and settings
 * bundle. Built from a parcel through app.listings.a_2, since the constructor is package-private.
 */
typealias a_2 = GoogleSignInOptionsExtensionParcelable
