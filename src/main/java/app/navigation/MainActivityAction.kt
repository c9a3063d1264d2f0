package app.navigation

import android.content.Intent
import app.concurrency.ActivityNavigator
import app.extra.Extra
import app.login3.LoginWebViewResultInput
import it.mivenia.android.MainActivity
import it.mivenia.android.property.presentation.WebViewPropertyActivity
import web.result.WebPropertyResultInput

/**
 * Wraps a navigation to perform from [MainActivity] for the given [obj].
 * [action] 0 launches the login web view, any other value opens [WebViewPropertyActivity].
 */
class MainActivityAction(
    private val activity: MainActivity,
    private val obj: NavigationAction,
    private val action: Int
) : () -> Unit {

    // region Class methods

    /**
     * Override for invoke method. This will handle action and behave as expected by [action] parameter
     */
    override fun invoke() {
        // Both casts below throw ClassCastException when obj does not match the action code.
        when (action) {
            0 -> {
                // Action 0 requires obj to be a Login.
                val login = obj as Login
                ActivityNavigator
                    .launch(
                        launcher = activity.webPageLoginLauncher,
                        input = LoginWebViewResultInput(
                            loginFrom = login.loginFrom,
                            entryPoint = login.entryPoint
                        ),
                        activity = activity
                    )
            }
            else -> {
                // Any action other than 0 requires obj to be a WebPage.
                val webPage = obj as WebPage
                // The extra key must match the one WebViewPropertyActivity reads, or the page
                // opens without its url and property.
                val intent = Intent(activity, WebViewPropertyActivity::class.java)
                    .putExtra("key_web_view_property_extra", Extra(webPage.url.orEmpty(), webPage.property))
                // Launched through webPageLauncher, so the page's command arrives at that
                // launcher's callback.
                activity.webPageLauncher.launch(WebPropertyResultInput(intent))
            }
        }
    }

    // endregion
}
