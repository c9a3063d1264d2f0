package profile.webview

/**
 * What the profile web page last asked the app to do.
 */
sealed interface WebViewUiState
