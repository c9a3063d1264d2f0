package payload

/**
 * The values of a sync payload by name, in insertion order.
 */
typealias PayloadMap = LinkedHashMap<String, Any?>
