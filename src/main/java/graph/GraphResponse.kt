package graph

import java.net.HttpURLConnection
import org.json.JSONArray
import org.json.JSONObject

/**
 * The response to one Graph API [request]: its raw text with the JSON object or array it holds,
 * or the [error] it failed with.
 */
class GraphResponse(
    val request: GraphRequest,
    val connection: HttpURLConnection?,
    val rawResponse: String?,
    val jsonObject: JSONObject?,
    val jsonArray: JSONArray?,
    val error: FacebookRequestError?,
) {

    /** A response whose body is the object [jsonObject]. */
    constructor(request: GraphRequest, connection: HttpURLConnection?, rawResponse: String?, jsonObject: JSONObject?) :
        this(request, connection, rawResponse, jsonObject, null, null)

    /** A response whose body is the array [jsonArray]. */
    constructor(
        request: GraphRequest,
        connection: HttpURLConnection?,
        rawResponse: String?,
        jsonArray: JSONArray,
        error: FacebookRequestError?,
    ) : this(request, connection, rawResponse, null, jsonArray, error)

    /** A response for a request that failed with [error]. */
    constructor(request: GraphRequest, connection: HttpURLConnection?, error: FacebookRequestError) :
        this(request, connection, null, null, null, error)

    override fun toString(): String {
        val responseCode = try {
            connection?.responseCode ?: 200
        } catch (e: java.io.IOException) {
            -1
        }
        return "{Response:  responseCode: $responseCode, graphObject: $jsonObject, error: $error}"
    }
}
