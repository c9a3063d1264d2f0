package paramsutil

import params.ParamsMap

/**
 * Helpers for the value maps of sync requests.
 */
object ParamsMaps {

    /** A new map holding [pairs], in their order. */
    @JvmStatic
    fun paramsOf(vararg pairs: Pair<String, Any?>): ParamsMap = ParamsMap().apply { putAll(pairs) }

    /** [value] as a map of values by name; it must be one. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun asMap(value: Any?): Map<String, Any?> = value as Map<String, Any?>

    /** Puts [value] into [map] under [key] only when it is not null. */
    @JvmStatic
    fun putOptional(map: MutableMap<String, Any?>, key: String, value: Any?) {
        if (value != null) {
            map[key] = value
        }
    }
}
