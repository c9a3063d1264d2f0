package defaultmappers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Reads the entities of one geo sync package: the package text is a JSON array of entities.
 */
class DefaultMapper(private val gson: Gson = Gson()) {

    /** The entities of [type] in the JSON array [json]. */
    fun <T> map(json: String, type: Class<T>): List<T> {
        val listType = TypeToken.getParameterized(List::class.java, type).type
        return gson.fromJson<List<T>>(json, listType).orEmpty()
    }
}
