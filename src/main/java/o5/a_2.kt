package o5

import com.facebook.AccessToken

/** The Facebook access token's static side, under the name its callers use. */
object a_2 {

    /** The static side of the access token (the current token and its helpers). */
    @JvmStatic
    val l: AccessToken.Companion
        get() = AccessToken.Companion
}
