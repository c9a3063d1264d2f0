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

    /** The labels of every key that has one. */
    fun lookupMap(): Map<FilterKey, String> =
        map.entries.mapNotNull { (key, value) -> (value as String?)?.let { key to it } }.toMap()

    /** The label of this key; an empty string when it has none. */
    fun FilterKey.lookupValue(): String = lookupByKey().orEmpty()

}
