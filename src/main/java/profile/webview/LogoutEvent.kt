package profile.webview

/**
 * The page logged the user out; the screen closes with the logout command.
 */
data object LogoutEvent : WebViewUiState
