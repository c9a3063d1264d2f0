package app.links

import android.net.Uri

/** Decides whether an external link a deeplink carries may be opened outside the app. */
interface ExternalLinkPolicy {

    /** Whether the link may be opened; a refused link finishes the deeplink instead. */
    fun canOpen(uri: Uri): Boolean
}
