package app.sdkcore

import com.facebook.FacebookException
import org.json.JSONObject

/** Receives the answer of the Facebook Graph "me" request that loads the user's profile. */
interface GraphCallback {
    /** The request answered with the profile [json] (null when it carried none). */
    fun onUserProfileLoaded(json: JSONObject?)

    /** The request failed with [e]. */
    fun logFacebookError(e: FacebookException)
}
