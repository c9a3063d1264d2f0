package n5

/** Looks up the value stored for a field of a property, or null when there is none. */
interface ValueLookup {
    fun findValue(propertyId: String, fieldId: String): String?
}
