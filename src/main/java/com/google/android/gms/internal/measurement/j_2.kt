package com.google.android.gms.internal.measurement

/** An object value of the measurement script interpreter: its named properties. */
class j_2 : n_2 {

    /** The object's properties by name, in the order they were set. */
    val properties = LinkedHashMap<String, n_2>()

    /** Whether the object has its own property [name]. */
    fun a(name: String): Boolean = properties.containsKey(name)

    /** The property [name]; a missing one fails with IllegalArgumentException. */
    fun d(name: String): n_2 =
        properties[name] ?: throw IllegalArgumentException("Object has no property $name")

    /** Sets the property [name] to [value]. */
    fun e(name: String, value: n_2) {
        properties[name] = value
    }

    override fun zzi(): String = "[object Object]"
}
