package app.navigation

import android.net.Uri

/**
 *  incapsulate info needed to open web browser
 */
data class WebBrowser(val uri: Uri) : NavigationAction
