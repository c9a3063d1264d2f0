package topbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.messaging.thread.BlockUserIcon
import app.messaging.thread.CallUserIcon
import app.messaging.thread.MenuState
import app.messaging.thread.ParticipantUiState
import app.messaging.thread.UnblockUserIcon
import it.mivenia.android.R

/**
 * The top bar of a messaging thread.
 */
object CursorUtils {

    /**
     * The thread's top bar: back arrow, the other participant's name with the line under it, the
     * call action when [menuState] shows it and an overflow menu with block or unblock as
     * [menuState] shows them; [content] (the ad the thread is about) follows below. [showMenu] is
     * the screen's loading flag (the view model's isLoadingMore, read once), which the menu does not follow.
     */
    @Composable
    @JvmStatic
    fun TopBar(
        participant: ParticipantUiState,
        menuState: MenuState,
        showMenu: Boolean,
        onBack: (() -> Unit)?,
        onCall: () -> Unit,
        onBlock: () -> Unit,
        onUnblock: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            TopAppBar(
                title = {
                    Column {
                        Text(participant.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        val subtitle = participant.subtitle
                        if (subtitle != null) {
                            Text(subtitle, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                },
                // A thread shown beside the list (no back action) has no back button.
                navigationIcon = onBack?.let { back ->
                    {
                        IconButton(onClick = back) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                },
                actions = {
                    if (menuState.callUserVisible) {
                        IconButton(onClick = onCall) { CallUserIcon() }
                    }
                    if (menuState.blockUserVisible || menuState.unblockUserVisible) {
                        var expanded by remember { mutableStateOf(false) }
                        IconButton(onClick = { expanded = true }) {
                            Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.user_menu_label))
                        }
                        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                            if (menuState.blockUserVisible) {
                                DropdownMenuItem(onClick = { expanded = false; onBlock() }) {
                                    BlockUserIcon()
                                    Text(stringResource(R.string.block_user_action))
                                }
                            }
                            if (menuState.unblockUserVisible) {
                                DropdownMenuItem(onClick = { expanded = false; onUnblock() }) {
                                    UnblockUserIcon()
                                    Text(stringResource(R.string.unblock_user_action))
                                }
                            }
                        }
                    }
                },
            )
            // The thread's content (ThreadComposeLambda) is a body of the column it is placed in.
            (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
