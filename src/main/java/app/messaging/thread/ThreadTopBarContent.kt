package app.messaging.thread

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import ads.list.TopAppBarActions

/** Navigation button of the thread's app bar: an arrow back, pressable only when [enabled]. */
@Composable
fun BackButton(enabled: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick, enabled = enabled) {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

/**
 * Actions of the thread's app bar about the other user: call, block and unblock, each shown only
 * when [state] allows it.
 */
@Composable
fun ParticipantMenu(
    state: MenuState,
    onCallClick: () -> Unit,
    onBlockClick: () -> Unit,
    onUnblockClick: () -> Unit,
) {
    Row {
        TopAppBarActions(state, onCallClick, onBlockClick, onUnblockClick)
    }
}
