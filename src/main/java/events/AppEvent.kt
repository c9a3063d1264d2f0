package events

import android.net.Uri

/** An app link the app was opened with, or that was tapped inside it: [uri]. */
data class AppEvent(val uri: Uri)
