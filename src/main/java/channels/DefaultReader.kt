package channels

/** Reads values from a pipe as they are, without decoding. */
class DefaultReader private constructor() {

    fun read(value: Any?): Any? = value

    companion object {
        @JvmField
        val INSTANCE = DefaultReader()
    }
}
