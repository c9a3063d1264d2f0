package app.messaging.thread

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.runtime.Composable

/** Icon of the app bar action that calls the other user of the thread. */
@Composable
fun CallUserIcon() {
    Icon(imageVector = Icons.Filled.Call, contentDescription = null)
}

/** Icon of the app bar action that blocks the other user of the thread. */
@Composable
fun BlockUserIcon() {
    Icon(imageVector = Icons.Filled.Block, contentDescription = null)
}

/** Icon of the app bar action that unblocks the other user of the thread. */
@Composable
fun UnblockUserIcon() {
    Icon(imageVector = Icons.Filled.LockOpen, contentDescription = null)
}
