package app.analytics

import analytics.events.FilterKey

interface MapValueResolver {
    /**
     * Values are expected to be strings or null; lookupByKey throws ClassCastException on any
     * other type.
     */
    val map: Map<FilterKey, Any?>

    /** Returns the value stored for this key, or null when absent. */
    fun FilterKey.lookupByKey(): String? = map[this] as String?

}
