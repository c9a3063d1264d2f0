/*
 * Bundles the web view state with separate loading and error flags for the profile screen.
 */
package profile.webview

data class WebViewProfileUiState(
    val webViewUiState: WebViewUiState,
    val isLoading: Boolean,
    val isError: Boolean,
)
