package profile.webview

/**
 * The profile page is shown and has asked the app for nothing yet.
 */
data object ProfilePageShown : WebViewUiState
