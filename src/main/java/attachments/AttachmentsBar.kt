package attachments

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.messaging.thread.AttachmentsUiState

/**
 * The attachments picked for the message being written, in a row that scrolls sideways; tapping one
 * hands it to [onRemove], which takes it off the message. Called as the composed callbacks call it:
 * with the composer and the change flags passed by hand.
 */
fun AttachmentsBar(state: AttachmentsUiState, onRemove: Function1<*, *>, composer: Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    val remove = onRemove as (Any) -> Any?
    val content: @Composable () -> Unit = {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (attachment in state.attachments) {
                InputChip(
                    selected = false,
                    onClick = { remove(attachment) },
                    label = { Text(attachment.toString()) },
                )
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
