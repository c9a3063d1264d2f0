package utils

/** The value stored under [key] in [map], or null when there is none. */
fun <K, V> valueFor(key: K, map: Map<K, V>): V? = map[key]
