package androidx.fragment.app

/**
 * Helpers for toString texts and for the annotation maps of encoder field descriptors.
 */
object StringBuilderAppender {

    /**
     * Appends [value] and [suffix], then returns the whole text.
     */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Boolean, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    /**
     * A new map holding [annotation] under its annotation type [type].
     */
    @JvmStatic
    fun putAnnotation(type: Class<*>, annotation: Any): HashMap<Class<*>, Any> {
        val properties = HashMap<Class<*>, Any>()
        properties[type] = annotation
        return properties
    }

    /**
     * A read-only copy of [properties].
     */
    @JvmStatic
    fun unmodifiableMap(properties: Map<*, *>): Map<*, *> = java.util.Collections.unmodifiableMap(HashMap(properties))
}
