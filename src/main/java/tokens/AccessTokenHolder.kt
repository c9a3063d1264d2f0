package tokens

import com.facebook.AccessToken

/**
 * The Facebook access token of the signed-in user.
 */
object AccessTokenHolder {

    /** The current access token, or null when no user is signed in with Facebook. */
    @JvmStatic
    fun current(): AccessToken? = AccessToken.getCurrentAccessToken()
}
