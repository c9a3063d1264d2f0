package app.json

import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.ad.detail.domain.model.Opt

/**
 * Reads values out of a JSON object decoded into maps and lists: objects are maps, arrays are
 * lists and scalars are strings, numbers or booleans.
 */
object JsonValues {

    /** The value as a JSON object, or null when it is not one. */
    @JvmStatic
    fun asMap(value: Any?): Map<*, *>? = value as? Map<*, *>

    /** The JSON object with its keys as strings; null stays null. */
    @JvmStatic
    fun toValue(map: Map<*, *>?): Map<String, Any?>? =
        map?.entries?.associate { (key, value) -> key.toString() to value }

    /**
     * The array under [key] as strings; a missing key or a value that is not an array gives an
     * empty list, and null elements are left out.
     */
    @JvmStatic
    fun stringList(key: String, map: Map<*, *>?): List<String> =
        (map?.get(key) as? List<*>)?.mapNotNull { it?.toString() } ?: emptyList()

    /**
     * The array of features under [key]: each object gives its key, value, label and icon, and its
     * "opt" array the options, each with a label and a value. Elements that are not objects are
     * left out, as are options without a label.
     */
    @JvmStatic
    fun list(key: String, map: Map<*, *>?): List<Feature> =
        (map?.get(key) as? List<*>)?.mapNotNull { element ->
            asMap(element)?.let { feature ->
                val options = (feature["opt"] as? List<*>)?.mapNotNull { option ->
                    asMap(option)?.let { opt ->
                        opt["label"]?.toString()?.let { label -> Opt(label, opt["value"]?.toString()) }
                    }
                } ?: emptyList()
                Feature(
                    options,
                    feature["key"]?.toString(),
                    feature["value"]?.toString(),
                    feature["label"]?.toString(),
                    feature["icon"]?.toString(),
                )
            }
        } ?: emptyList()
}
