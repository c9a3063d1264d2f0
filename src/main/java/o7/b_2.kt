package o7

/** The credential option behind the "Sign in with Google" button. */
typealias b_2 = com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
