package icons

import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The paper-clip icon shown beside a document attachment in a chat bubble. */
@Composable
fun attachmentIcon(): ImageVector = androidx.compose.material.icons.Icons.Filled.AttachFile
