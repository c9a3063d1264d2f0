package shared

import com.facebook.internal.Utility
import java.io.InputStream
import org.json.JSONObject

/**
 * JSON helpers of the Facebook SDK, under the names the Graph response parsing uses.
 */
object JsonUtility {

    /**
     * The value of [key] in [jsonObject]. A string that holds JSON is parsed; a string that does
     * not is wrapped in an object under [nonJsonPropertyKey], or thrown on when that is null.
     */
    @JvmStatic
    fun getStringPropertyAsJson(jsonObject: JSONObject, key: String, nonJsonPropertyKey: String?): Any? =
        Utility.getStringPropertyAsJSON(jsonObject, key, nonJsonPropertyKey)

    /** The whole of [stream] as UTF-8 text; the stream is closed afterwards. */
    @JvmStatic
    fun readStreamToString(stream: InputStream?): String = Utility.readStreamToString(stream)
}
