package app.navigation

import android.net.Uri

/**
 * Opens [uri] in an app that can show it, else in the browser.
 */
data class WebBrowser3(val uri: Uri) : NavigationAction
