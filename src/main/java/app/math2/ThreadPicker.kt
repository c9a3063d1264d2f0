package app.math2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.messaging.UiMessagingThread

/** The picker rows of the messaging threads a picker offers. */
object ThreadPicker {

    /**
     * One thread to pick: the other participant's name and the thread's last message date; a tap
     * hands [thread] to [onPick] while [enabled].
     */
    @JvmStatic
    @Composable
    fun launchPicker(
        thread: UiMessagingThread,
        onPick: (UiMessagingThread) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
    ) {
        Column(modifier = modifier.fillMaxWidth().clickable(enabled = enabled) { onPick(thread) }) {
            Text(text = thread.model.participant.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(text = thread.lastMessageFormattedDate, maxLines = 1)
        }
    }
}
