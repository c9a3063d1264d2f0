package params

/**
 * Request values by name, in insertion order.
 */
typealias ParamsMap = LinkedHashMap<String, Any?>
