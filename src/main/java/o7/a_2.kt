package o7

/** The credential option that asks Google for an ID token of one of the user's accounts. */
typealias a_2 = com.google.android.libraries.identity.googleid.GetGoogleIdOption
