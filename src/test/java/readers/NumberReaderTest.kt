/*
 * One test reads JSON number literals through NumberReader and checks the boxed type each one
 * yields.
 */
package readers

import app.animation.ApplicationContextSource
import io.sentry.w0_2
import java.io.StringReader
import org.junit.Assert.assertEquals
import org.junit.Test

class NumberReaderTest {

    private fun read(json: String): Any? = NumberReader(23, ApplicationContextSource(1), w0_2(StringReader(json))).c()

    @Test
    fun readsEachNumberAsTheNarrowestOfIntDoubleAndLongThatHoldsIt() {
        assertEquals(3, read("3"))
        assertEquals(2.5, read("2.5"))
        // 10000000000 is above Int's maximum of 2147483647, so a Long is expected.
        assertEquals(10000000000L, read("10000000000"))
        // 12345678901234567 is above 2^53, so a Double could not hold it exactly and a Long is
        // expected.
        assertEquals(12345678901234567L, read("12345678901234567"))
    }
}
