/*
 * Checks that MessagingRepositoryImpl reads one page of a thread through MessagingApi and sets
 * each message's direction from its author. The user's own messaging id gives OUTGOING, and any
 * other author gives INCOMING. The total is taken from the response's count. The API is a dynamic
 * proxy whose handler always throws, wrapped by delegation so that only getMessages answers, with
 * a fixed two-message page and a total of 7.
 */
package app.user.repository

import android.app.Application
import app.ads.model.Direction
import app.delegate.BatchSizer
import app.helpers.MessagingConfig
import app.usecase.Success
import chat.model.Message
import it.mivenia.android.data.api.Counts
import it.mivenia.android.data.api.WsApiResponse
import it.mivenia.android.messaging.data.model.MessageStatus
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.runBlocking
import messaging.request.MessagingApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import it.mivenia.android.messaging.data.model.Message as WsMessage

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagingRepositoryImplTest {

    /**
     * Two messages, by "me" and by "agent", in creation order 10 then 20.
     */
    private val page = listOf(
        WsMessage(id = 1, author = "me", textPlain = "Is it free?", createdAt = 10, status = MessageStatus.READ, attachments = emptyList()),
        WsMessage(id = 2, author = "agent", textPlain = "Yes", createdAt = 20, status = MessageStatus.UNREAD, attachments = emptyList())
    )

    /**
     * A call to any other method reaches the proxy's handler and throws
     * UnsupportedOperationException, failing the test.
     */
    private val api = object : MessagingApi by (java.lang.reflect.Proxy.newProxyInstance(
        MessagingApi::class.java.classLoader, arrayOf(MessagingApi::class.java)
    ) { _, _, _ -> throw UnsupportedOperationException() } as MessagingApi) {
        // Ignores its arguments, so the answer is the same for any thread, limit or starting id.
        override suspend fun getMessages(threadId: String?, limit: Int?, fromMessageId: Long?) =
            Response.success(WsApiResponse(results = page, count = Counts(total = 7)))
    }

    @Test
    fun readsAThreadPageMarkingTheUsersOwnMessagesOutgoing() = runBlocking {
        val user = User(1, "A", "B", false, true, null, null, "a", null, null, null, null, null, null, null, null, null, null, 0, 0)
        // Matches the first message's author, so only that message is the user's own.
        user.messagingUserId = "me"
        val repository = MessagingRepositoryImpl(api, MessagingConfig(), RuntimeEnvironment.getApplication().contentResolver, BatchSizer.provide())

        // The cast throws ClassCastException, failing the test, if the result is not a Success.
        val result = repository.fetchMessages(user, threadId = "t1", from = null, limit = 20) as Success

        // Expects 7, not the page's 2 messages, so the total must come from the count and not from
        // the list size.
        assertEquals(7, result.value.total)
        assertEquals(listOf(Direction.OUTGOING, Direction.INCOMING), result.value.messages.map { (it as Message).direction })
    }
}
