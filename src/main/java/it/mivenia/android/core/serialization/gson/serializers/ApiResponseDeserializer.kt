/*
 * Rewrites an API response's JSON object before handing it to a private Gson instance that turns
 * it into the requested ApiResponse type. deserialize passes the top-level object to
 * normalizeResponse as both the object to change and the object to inspect, with a depth limit of
 * 2. While "code" is 0 or missing, normalizeResponse steps into the nested "data" object. At the
 * first level with a nonzero code it writes code, raw, an empty data and an error message onto the
 * top-level object. For ApiResponse<String> targets, data is then replaced with the whole JSON
 * text.
 */
package it.mivenia.android.core.serialization.gson.serializers

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import it.mivenia.android.core.models.data.ApiResponse
import java.lang.reflect.Type
import java.net.HttpURLConnection

class ApiResponseDeserializer : JsonDeserializer<ApiResponse<*>> {

    companion object {

        /**
         * A Gson built with no custom adapters, so parsing the rewritten object does not call this
         * deserializer again.
         */
        private val gson = Gson()

        private fun normalizeResponse(
            newResponseObj: JsonObject,
            previousResponseObj: JsonObject?,
            maxDepth: Int
        ) {
            // With the starting depth of 2, only the top-level object and one nested data object
            // are checked.
            if (maxDepth == 0) {
                // Means we reached the maximum depth to walk into
                // the JSON data.
                return
            }

            // A missing code, or no object left to inspect, counts as 0 and is treated as success.
            val errorCode = previousResponseObj?.get("code")?.asInt ?: 0
            if (errorCode == 0) {
                // Means the error code is 0, this request was done successfully!

                val innerData = previousResponseObj?.get("data")
                // A primitive or array data value ends the walk and leaves the JSON unchanged.
                if (innerData == null || innerData is JsonObject) {
                    // Means the data is missing or is an object,
                    // so let's dig one level deeper into the JSON hierarchy.
                    val dataObject = previousResponseObj?.asMap()?.get("data") as JsonObject?
                    normalizeResponse(newResponseObj, dataObject, maxDepth - 1)
                }
            } else {
                // Means the request was error

                // Obtain some informations from error
                val error = previousResponseObj?.get("error")?.asString

                // The message comes from "error" if it is non-empty, then from "desc", then from
                // the status text for the code.
                val errMessage = if (error.isNullOrEmpty()) {
                    // try with the desc
                    val desc = previousResponseObj?.get("desc")?.asString
                    if (desc.isNullOrEmpty()) {
                        // try fetching on this response code
                        try {
                            // For example, code 404 with no error or desc gives "Not Found", and
                            // 418 falls to "Network Error".
                            when (previousResponseObj?.get("code")?.asInt) {
                                null -> ""
                                HttpURLConnection.HTTP_BAD_REQUEST -> "Bad Request"
                                HttpURLConnection.HTTP_UNAUTHORIZED -> "Unauthorized"
                                HttpURLConnection.HTTP_FORBIDDEN -> "Forbidden"
                                HttpURLConnection.HTTP_NOT_FOUND -> "Not Found"
                                HttpURLConnection.HTTP_BAD_METHOD -> "Method Not Allowed"
                                HttpURLConnection.HTTP_CLIENT_TIMEOUT -> "Timeout IO Exception"
                                HttpURLConnection.HTTP_INTERNAL_ERROR -> "Internal Server Error"
                                HttpURLConnection.HTTP_NOT_IMPLEMENTED -> "Not Implemented"
                                HttpURLConnection.HTTP_BAD_GATEWAY -> "Bad Gateway"
                                HttpURLConnection.HTTP_UNAVAILABLE -> "Service Unavailable"
                                HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> "Gateway Timeout"
                                else -> "Network Error"
                            }
                        } catch (ex: Exception) {
                            Log.e(ApiResponseDeserializer::class.java.simpleName, "Cannot obtain error from JsonObject", ex)
                            ""
                        }
                    } else desc
                } else error

                // The request was not successful:
                // we're going to override the JSON data as error.
                newResponseObj.run {
                    // Changes are always written to the top-level object, even when the error sits
                    // one level down: {code:0,data:{code:401,desc:"x"}} becomes code 401, error
                    // "x", raw set to the nested data, and data "".
                    add("code", JsonPrimitive(errorCode))
                    add("raw", previousResponseObj?.get("data"))
                    addProperty("data", "")
                    addProperty("error", errMessage)
                }
            }
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ApiResponse<*> {
        // Only an exact ApiResponse<String> type matches. Other type arguments keep data as parsed
        // JSON.
        val isStringValue = object : TypeToken<ApiResponse<String>>() {}.type == typeOfT
        val jsonObject = json.asJsonObject.also {
            normalizeResponse(it, it, maxDepth = 2)

            if (isStringValue) {
                // json and it are the same object, so the text already holds the changes made by
                // normalizeResponse, including any code, raw and error members.
                it.addProperty("data", json.toString())
            }
        }
        return gson.fromJson(jsonObject, typeOfT)
    }
}
