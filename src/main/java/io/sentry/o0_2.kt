package io.sentry

/**
 * Reads the next primitive of [reader]: kind 0 a string, kind 1 a boolean.
 */
class o0_2(@JvmField val reader: w0_2, @JvmField val kind: Int) : q0_2 {
    override fun c(): Any? = when (kind) {
        0 -> reader.b.nextString()
        1 -> reader.b.nextBoolean()
        else -> throw IllegalStateException("Unknown primitive kind $kind")
    }
}
