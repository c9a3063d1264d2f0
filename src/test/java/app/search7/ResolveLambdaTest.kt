/*
 * Tests the active-search check of the save and edit search screens, which is run through
 * AppMapAdapter.awaitResult. Two dynamic proxies supply the configuration: AppConfig answers true
 * only to isActiveSearchAvailable, and FlagStore answers getString("active_search_config") with a
 * JSON object of limits. availability() builds a SearchFilterSnapshot from a count and overrides
 * of the defaults, and unwraps the Result, throwing if it failed. Each expected state carries an
 * ActiveSearchesSnapshot of the given count and the limit of 2.
 */
package app.search7

import ad.flags.FlagStore
import android.app.Application
import app.config.AppConfig
import app.filter.ActiveSearchesSnapshot
import app.galsatro.AppMapAdapter
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.search.data.entity.Search
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResolveLambdaTest {

    /**
     * The checker of the save and edit search screens, on an app that offers active searches and
     * remote limits of two active searches, 100 results and an area below 1000.
     */
    private val checker = AppMapAdapter(
        0,
        Proxy.newProxyInstance(AppConfig::class.java.classLoader, arrayOf(AppConfig::class.java)) { _, method, _ ->
            if (method.name == "isActiveSearchAvailable") true else null
        },
        c_2(0, listOf(
            Proxy.newProxyInstance(FlagStore::class.java.classLoader, arrayOf(FlagStore::class.java)) { _, method, args ->
                if (method.name == "getString" && args[0] == "active_search_config") """{"maxSearches":2,"maxResults":100,"maxArea":1000}""" else null
            }
        ), null),
    )

    /**
     * The default 50 results and area of 500 are within the limits of 100 and 1000, and filters
     * are set, so a case that changes one argument tests that argument alone.
     */
    private fun availability(count: Int, enabled: Boolean = false, results: Int? = 50, area: Long? = 500, filters: Boolean = true) =
        runBlocking {
            // getOrThrow rethrows the failure, if any, so a failed check fails the test instead of
            // matching an expected state.
            checker.awaitResult(SearchFilterSnapshot(Search(isActiveSearchEnabled = enabled), count, results, area, false, filters, false)).getOrThrow()
        }

    @Test
    fun atTheLimitAnActiveSearchIsRefusedAndAnotherStaysOff() {
        // Two active searches already exist, out of the maxSearches of 2.
        val limit = ActiveSearchesSnapshot(2, 2)

        // At the limit, enabling a search is refused; the next line shows that a search left off
        // is still Available, with false.
        assertEquals(TooManyActiveSearches(limit), availability(2, enabled = true))
        assertEquals(Available(false, limit), availability(2, enabled = false))
    }

    @Test
    fun belowTheLimitASearchNeedsAPlaceASmallAreaAndFewResults() {
        val count = ActiveSearchesSnapshot(1, 2)

        // Each case changes one input from the defaults. 100 results still pass, so maxResults is
        // inclusive. An area of exactly 1000 is too large, so the area must be strictly below
        // maxArea. No filters gives MissingFilters.
        assertEquals(
            listOf(Available(true, count), MissingFilters(count), SurfaceTooLarge(count), TooManyResults(count)),
            listOf(
                availability(1, enabled = true, results = 100),
                availability(1, filters = false),
                availability(1, area = 1000),
                availability(1, results = 101),
            )
        )
    }
}
