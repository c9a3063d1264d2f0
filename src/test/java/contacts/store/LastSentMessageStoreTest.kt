/*
 * Checks that LastSentMessageStore, built on the Robolectric application, reports an error before
 * anything is stored. After two messages are set, it returns only the later one, so each set
 * replaces the one before.
 */
package contacts.store

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LastSentMessageStoreTest {

    @Test
    fun remembersTheLastMessageSentAndReportsNoneAsAnError() = runBlocking {
        val store = LastSentMessageStore(RuntimeEnvironment.getApplication())
        // An empty store answers with an error result rather than with an empty value.
        assertTrue(store.getLastSentMessage().isError)

        store.setLastSentMessage("Is the flat still available?")
        store.setLastSentMessage("Can I visit on Saturday?")

        assertEquals("Can I visit on Saturday?", store.getLastSentMessage().getOrNull())
    }
}
