package app.requests

import app.parcel2.ButtonSizes
import com.facebook.AccessToken
import com.facebook.GraphRequest
import org.json.JSONObject

/** Graph API requests that post data. */
object PostRequests {

    /**
     * A request posting [body] to [graphPath] of the Graph API, signed with [accessToken] (the
     * app's own token when null); [callback], when given, receives the outcome.
     */
    @JvmStatic
    fun newPostRequest(accessToken: AccessToken?, graphPath: String?, body: JSONObject?, callback: ButtonSizes?): GraphRequest =
        GraphRequest.newPostRequest(accessToken, graphPath, body, callback?.asGraphCallback())
}
