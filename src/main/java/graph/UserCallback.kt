package graph

import com.facebook.FacebookException
import org.json.JSONObject

/** Told the outcome of a Graph API "me" request: the user's JSON, or why it failed. */
interface UserCallback {

    fun onUserLoaded(user: JSONObject?)

    fun onUserFailed(exc: FacebookException?)
}
