package settings

/** The ads list's settings before the user changed any: none. */
fun defaultSettings(): Map<String, Any?> = emptyMap()

/** The ads list's settings, starting from [defaults]; the user's changes go into it. */
fun buildSettings(defaults: Map<String, Any?>): MutableMap<String, Any?> = defaults.toMutableMap()
