package ui.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * The app's dialog: [title] above [content]; [onDismissRequest] runs when it is dismissed, and
 * [buttons], when given, are shown at the bottom.
 */
@Composable
fun AppDialog(
    title: String,
    content: @Composable () -> Unit,
    onDismissRequest: () -> Unit,
    buttons: (@Composable () -> Unit)?,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { buttons?.invoke() },
        title = { Text(title) },
        text = content,
    )
}
