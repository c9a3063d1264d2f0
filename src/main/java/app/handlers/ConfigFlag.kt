package app.handlers

/** One flag of the measurement service: its [name] and its value when nothing overrides it. */
class ConfigFlag<T>(@JvmField val name: String, private val defaultValue: T) {

    /** [overrideValue] (a value of the flag's type) when given, else the default. */
    @Suppress("UNCHECKED_CAST")
    fun get(overrideValue: Any?): T = overrideValue as T? ?: defaultValue
}
