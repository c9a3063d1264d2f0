package readers

import app.animation.ApplicationContextSource
import io.sentry.q0_2
import io.sentry.w0_2

/**
 * Reads the next JSON number of [reader] as the narrowest of Int, Double and Long that holds it:
 * 3 gives an Int, 2.5 a Double, 10000000000 a Long. [kind] and [deserializer] name the document
 * reader it serves.
 */
class NumberReader(
    val kind: Int,
    val deserializer: ApplicationContextSource,
    val reader: w0_2,
) : q0_2 {
    override fun c(): Any? {
        // A failed nextInt leaves the number buffered, so the next attempt reads the same token.
        try {
            return reader.b.nextInt()
        } catch (exception: Exception) {
        }
        try {
            return reader.b.nextLong()
        } catch (exception: Exception) {
        }
        return reader.b.nextDouble()
    }
}
