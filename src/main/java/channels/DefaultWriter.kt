package channels

/** Writes values to a pipe as they are, without encoding. */
class DefaultWriter private constructor() {

    fun write(value: Any?): Any? = value

    companion object {
        @JvmField
        val INSTANCE = DefaultWriter()
    }
}
