package app.parcel2

import com.facebook.FacebookRequestError
import com.facebook.GraphResponse
import org.json.JSONObject

/**
 * The outcome of a Graph API request: its error when it failed, and the JSON body it returned.
 */
class Action(val error: FacebookRequestError?, val json: JSONObject?) {

    constructor(response: GraphResponse) : this(response.error, response.jsonObject)
}
