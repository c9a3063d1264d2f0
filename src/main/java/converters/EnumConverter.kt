package converters

/** Turns an enum value into the string the service expects for it. */
interface EnumConverter {
    fun sortDirectionToString(o: Any?): Any
}
