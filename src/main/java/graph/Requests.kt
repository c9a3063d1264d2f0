package graph

import com.facebook.AccessToken
import com.facebook.GraphRequest
import org.json.JSONObject

/** Makes Graph API requests. */
object Requests {
    /** A POST of [graphObject] to [graphPath], answered to [callback]. */
    @JvmStatic
    fun newPost(
        accessToken: AccessToken?,
        graphPath: String?,
        graphObject: JSONObject?,
        callback: GraphRequest.Callback?,
    ): GraphRequest = GraphRequest.newPostRequest(accessToken, graphPath, graphObject, callback)
}
