/*
 * Builds a WebViewProfileUiState from a web view state, a loading flag and an error flag, in that
 * order.
 */
package profile.webview

object UiStateFactory {
    suspend operator fun invoke(
        view: WebViewUiState,
        bool: Boolean,
        bool2: Boolean
    ): WebViewProfileUiState =
        WebViewProfileUiState(
            view,
            bool,
            bool2
        )
}
