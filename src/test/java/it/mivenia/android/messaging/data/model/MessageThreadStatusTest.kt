/*
 * Checks how Gson maps MessageThread's status field in both directions. On reading, a bare type
 * string and an object with type and reason are both accepted. On writing, only an active status
 * comes out as a bare string. thread() builds the JSON, and statusOf() serializes the field back
 * into JSON text.
 */
package it.mivenia.android.messaging.data.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MessageThreadStatusTest {

    private val gson = Gson()

    /**
     * The status is spliced in unquoted, so callers must pass a JSON literal, such as a quoted
     * string.
     */
    private fun thread(status: String) = gson.fromJson(
        """{"id":"t1","createdAt":1,"updatedAt":2,"status":$status,"participants":[],"messages":[],"unread":0,"total":0}""",
        MessageThread::class.java
    )

    /**
     * A JsonElement's toString gives JSON text, so a string status comes back with its quotes.
     */
    private fun statusOf(thread: MessageThread) = gson.toJsonTree(thread).asJsonObject.get("status").toString()

    @Test
    fun readsAThreadStatusGivenAsBareTypeOrAsObject() {
        val active = thread("\"active\"")
        val blocked = thread("""{"type":"offensive","reason":"spam"}""")

        assertEquals(MessageThreadStatus(MessageThreadStatusType.ACTIVE), active.status)
        assertNull(active.ad)
        // The type "offensive" reads as USER_BLOCKED_OFFENSIVE, and the reason is kept.
        assertEquals(MessageThreadStatus(MessageThreadStatusType.USER_BLOCKED_OFFENSIVE, "spam"), blocked.status)
    }

    @Test
    fun writesOnlyAnActiveStatusAsItsBareType() {
        val active = thread("""{"type":"active","reason":"ignored"}""")
        val blocked = thread("""{"type":"blocked","reason":"spam"}""")

        // The reason "ignored" is dropped when an active status is written.
        assertEquals("\"active\"", statusOf(active))
        assertEquals("""{"type":"blocked","reason":"spam"}""", statusOf(blocked))
    }
}
