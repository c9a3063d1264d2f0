package defaults

/** The value a call gives when it has none to give. */
object EmptyValue {
    val INSTANCE: EmptyValue
        get() = this

    override fun toString(): String = "EmptyValue"
}
