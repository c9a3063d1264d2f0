package conversation

import analytics.Tracker
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import it.mivenia.android.messaging.data.model.MessageThreadStatusType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A chat conversation screen; its send button checks the thread and the typed message against
 * [viewModel] (set by the screen's factory) before sending.
 */
open class ConversationFragment : Fragment() {

    lateinit var viewModel: ConversationViewModel
}

/** The conversation's thread as the send button checks it: its id and status (null before it loads). */
data class ConversationThread(val id: String, val status: MessageThreadStatusType?)

/**
 * The state of a conversation: the [thread], the typed [message] and the two send errors;
 * [sender] delivers a message to the thread.
 */
class ConversationViewModel(
    val tracker: Tracker,
    private val sender: suspend (threadId: String, message: String) -> Unit,
) : ViewModel() {

    val thread = MutableStateFlow<ConversationThread?>(null)
    val message = MutableStateFlow<String?>(null)
    val threadMissingError = MutableStateFlow(false)
    val emptyMessageError = MutableStateFlow(false)

    /** Sends [message] (empty when null) to the thread, then clears the typed text. */
    suspend fun send(status: MessageThreadStatusType?, message: String?) {
        val current = thread.value ?: return
        if (status == null) return
        sender(current.id, message.orEmpty())
        this.message.value = null
    }
}
