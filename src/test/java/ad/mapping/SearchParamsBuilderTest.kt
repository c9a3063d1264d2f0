/*
 * Checks that SearchParamsBuilder turns the search filters and extra values into request
 * parameters: the paging offset, map tiles, hidden and kept ads, and the notification id. Each
 * request starts from the same two filters, then adds the test's extras and listed ads.
 */
package ad.mapping

import android.app.Application
import android.content.Context
import app.params.BlacklistParamType
import app.params.ListedAd
import app.params.ParamEntry
import app.params.WhitelistParamType
import app.search2.GeoManager
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.presentation.l
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchParamsBuilderTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** The city names of the filters' chips; building a request names none. */
    private object NoCities : GeoManager {
        // Fails the test outright if building a request ever asks for a city name.
        override fun findNameBy(id: String): City = error("no city is named while building a request")
    }

    private fun request(additional: Map<String, Any?>, listed: List<ParamEntry>? = null) =
        SearchParamsBuilder(context, NoCities, s1_2.l(context))
            .buildRequestParams(s1_2.e(listed, mapOf("idContratto" to "1", "prezzoMassimo" to "200000"), additional))

    @Test
    fun turnsTheFiltersAndThePageIntoTheSearchRequest() {
        // The offset passes through unchanged as the start string, 20.
        val params = request(mapOf("current_offset" to "20"))

        assertEquals("20", params["start"])
        assertEquals("200000", params["prezzoMassimo"])
    }

    @Test
    fun pairsTheMapTilesAsCornersAndStartsAtZero() {
        val params = request(mapOf("geo_hash_tile" to listOf("45.1", "9.1", "45.2", "9.2")))

        assertEquals("45.1,9.1 45.2,9.2", params["gh_tile"])
        // The four coordinates pair into two lat,lon corners joined by a space; with no offset
        // given, start is the number 0, not a string.
        assertEquals(0, params["start"])
    }

    @Test
    fun listsHiddenAndKeptAdsWithTheirTypologyPrefix() {
        val listed = listOf(
            ParamEntry(ListedAd("1", "as"), BlacklistParamType),
            ParamEntry(ListedAd("2", "nc"), BlacklistParamType),
            ParamEntry(ListedAd("3", null), WhitelistParamType),
        )

        val params = request(emptyMap(), listed)

        // Typology as becomes AST_, nc becomes PRJ_ and a null typology becomes ADV_; the ids of
        // one list join with commas, in order.
        assertEquals("AST_1,PRJ_2", params["blacklist"])
        assertEquals("ADV_3", params["whitelist"])
    }

    @Test
    fun sendsNoNotificationIdWhenItIsEmpty() {
        // An empty notification id leaves pid out entirely rather than sending it empty.
        assertFalse(request(mapOf("notification_id" to "")).containsKey("pid"))
        assertEquals("n1", request(mapOf("notification_id" to "n1"))["pid"])
    }
}
