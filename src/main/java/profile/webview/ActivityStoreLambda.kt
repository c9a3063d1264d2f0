/*
 * Returns the activity's view model store when index is 0, and its default creation extras for any
 * other index.
 */
package profile.webview

import it.mivenia.android.profile.edit.presentation.WebViewProfileActivity

class ActivityStoreLambda(
    private val activity: WebViewProfileActivity,
    val index: Int
  ) : () -> Any {
    override fun invoke(): Any =
        when (index) {
            0 -> this.activity.viewModelStore
            else -> this.activity.defaultViewModelCreationExtras
        }
}
