/*
 * Builds intents with WebViewIntentFactory for a URL, a title and a numeric type, and creates
 * WebViewSlidingActivity from each. It checks which fragment createContentFragment picks and which
 * arguments that fragment carries. Type 3 gives a WebPageFragment with the URL and title, 4 an
 * EvaluatePropertyFragment with the toolbar flag set, and 5 a WebViewFragment marked as the
 * mortgage page.
 */
package app.web

import android.app.Application
import androidx.fragment.app.Fragment
import app.valuation.webview.EvaluatePropertyFragment
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewIntentFactoryTest {

    /** The page the web view screen shows for an intent of the factory with [type]. */
    private fun page(type: Int, url: String = "https://www.mivenia.it/mutui"): Fragment {
        val intent = WebViewIntentFactory().createIntent(RuntimeEnvironment.getApplication(), url, "Mutui", type)
        // get() without setup only creates the activity and runs none of its lifecycle, so the
        // test sees only the fragment choice made from the intent.
        return Robolectric.buildActivity(WebViewSlidingActivity::class.java, intent).get().createContentFragment()
    }

    @Test
    fun aWebPageOpensOnTheWebViewScreenWithItsUrlAndTitle() {
        val page = page(3)

        assertTrue(page is WebPageFragment)
        assertEquals(
            listOf("https://www.mivenia.it/mutui", "Mutui"),
            listOf(page.requireArguments().getString("webview_url"), page.requireArguments().getString("webview_title"))
        )
    }

    @Test
    fun theValuationPageShowsItsToolbarAndTheMortgagePageIsMarkedAsSuch() {
        val valuation = page(4)
        val mortgage = page(5)

        assertTrue(valuation is EvaluatePropertyFragment && valuation.requireArguments().getBoolean("show_toolbar_in_webview"))
        assertTrue(mortgage is WebViewFragment && mortgage.requireArguments().getBoolean("is_mortgage_args"))
    }
}
