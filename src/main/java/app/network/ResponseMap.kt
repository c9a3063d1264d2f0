package app.network

/**
 * Parameters of a web service request. A null value is left out, as a query map cannot carry it.
 */
class ResponseMap {

    /** The parameters set so far, in the order they were first set. */
    val backingMap = LinkedHashMap<String, Any>()

    operator fun set(key: String, value: Any?) {
        if (value == null) {
            backingMap.remove(key)
        } else {
            backingMap[key] = value
        }
    }
}
