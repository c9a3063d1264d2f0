package common

import com.google.gson.Gson

/**
 * Converts values to and from JSON with [gson].
 */
class JsonConverter(val gson: Gson)
