package messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import chat.TextMessage
import chat.VisitRequestMessage

/*
 * The chat bubbles of the message thread (app.messaging.thread) in the form the composed callbacks
 * call them: with the composer and the change flags passed by hand.
 */

/** Shows the text [message] as a chat bubble, in the composition of [composer]. */
fun SimpleMessage(message: TextMessage, modifier: Modifier, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { app.messaging.thread.SimpleMessage(message, modifier) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** Shows the visit request [message] as a status line, in the composition of [composer]. */
fun StatusMessage(message: VisitRequestMessage, modifier: Modifier, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { app.messaging.thread.StatusMessage(message, modifier) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
