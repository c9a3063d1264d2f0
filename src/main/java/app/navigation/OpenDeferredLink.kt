/*
 * Navigation action carrying a non-null deferred Uri to open.
 */
package app.navigation

import android.net.Uri

data class OpenDeferredLink(
        val deferredUri: Uri
) : NavigationAction
