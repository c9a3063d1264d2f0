package snapshotui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import screenstate.ChatScreenSnapshot

/** The composables that show a kept [ChatScreenSnapshot]. */
object SnapshotComposables {

    /**
     * The panel of [snapshot]: its title, last message and unread count. Tapping the panel calls
     * [onOpen]; tapping the last message passes its text to [onMessageClick]; the close button
     * calls [onDismiss].
     */
    @JvmStatic
    @Composable
    fun SnapshotPanel(
        snapshot: ChatScreenSnapshot,
        onOpen: () -> Unit,
        onMessageClick: (String) -> Unit,
        onDismiss: () -> Unit = {},
    ) {
        Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = snapshot.title, modifier = Modifier.weight(1f))
                if (snapshot.unreadCount > 0) {
                    Text(text = snapshot.unreadCount.toString())
                }
            }
            val lastMessage = snapshot.lastMessage
            if (lastMessage != null) {
                Text(text = lastMessage, modifier = Modifier.clickable { onMessageClick(lastMessage) })
            }
            TextButton(onClick = onDismiss) {
                Text(text = "\u00d7")
            }
        }
    }
}
