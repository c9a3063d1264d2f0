package response

/**
 * The answer of a search sync step: named values such as "success", "add_queue" or "mod_queue",
 * in the order they were set.
 */
class ResponseMap : LinkedHashMap<String, Any?>()
