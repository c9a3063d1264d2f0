/*
 * Checks that pasting a list into the token field adds tokens only up to the maximum count. One
 * token already exists, and the pasted text holds three addresses split by a comma and a newline.
 * The callback stores the new list in tokens, and with a maximum of 3 only the first two pasted
 * addresses are added.
 */
package app.tokenfield

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The token field's rule for a pasted list of values. */
class PasteSplitContinuationTest {

    @Test
    fun aPasteStopsAtTheMaximumTokenCount() {
        var tokens = listOf("anna@example.com")
        val text = mutableStateOf("bruno@example.com, carla@example.com\ndario@example.com")
        // With 3 as the maximum and one token already present, the paste adds two addresses, and
        // the address after the newline is dropped.
        runBlocking { PasteSplitContinuation(tokens, { tokens = it }, {}, text, 50, 3, mutableStateOf(false)).run() }
        assertEquals(listOf("anna@example.com", "bruno@example.com", "carla@example.com"), tokens)
    }
}
