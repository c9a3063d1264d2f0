/*
 * Runs AdRepository3 against the ListingsServer test server, whose data file holds listings 1001
 * and 1003. The repository comes from the app's AppComponent2, so it is wired as the app wires it.
 * One test sends a search and checks the ids, count, titles and prices on the page it gets back.
 * The other fetches two ads by id and reads back the request the server recorded.
 */
package ad2

import ad.data.model.AdData
import ad.data.model.AdListResponse
import ad.data.model.AdSearchTransformer
import app.di.AppComponent2
import app.di.adSearchRepositoryProvider
import app.usecase.Success
import components.GeneratedComponentOwner
import it.mivenia.android.LaunchActivityTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import server.ListingsServer

@RunWith(LaunchActivityTest.DeviceStart::class)
class AdRepository3Test {

    @Test
    fun searchesTheServerStandInAndCountsWhatMatches() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent2
        // The cast fails with ClassCastException if the provider hands out another implementation.
        val repository = component.adSearchRepositoryProvider.get() as AdRepository3

        // Sales in Milano up to 1,000,000, cheapest first: two listings of the data file.
        val result = runBlocking {
            // Ordered by prezzo ascending, 1001 at 520000 comes before 1003 at 890000, and both
            // are under the 1000000 cap.
            repository.fetchAdsWithParams(
                mapOf(
                    "luogo" to """{"id":"8042","type":"city","list":""}""",
                    "idContratto" to "1",
                    "prezzoMassimo" to "1000000",
                    "of" to "prezzo",
                    "od" to "asc",
                    "start" to "0",
                )
            )
        }

        val page = (result as Success<AdListResponse>).value
        assertEquals(listOf(1001, 1003), page.ads.map { it.id })
        assertEquals(2, page.count)
        assertEquals(listOf("Trilocale luminoso a Brera", "Attico con terrazzo in Città Studi"), page.ads.map { it.title })
        assertEquals(listOf(520000L, 890000L), page.ads.map { it.price.raw })
    }

    @Test
    fun fetchesABatchOfAdsWithTheirIdsInOneCommaSeparatedValue() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent2
        val repository = component.adSearchRepositoryProvider.get() as AdRepository3

        val result = runBlocking { repository.fetchAdsBatch(longArrayOf(1001, 1003), AdSearchTransformer) }

        assertEquals(listOf(1001, 1003), (result as Success<List<AdData>>).value.map { it.id })
        // The server records each request as a line with the path after the method and a space.
        // The last line that matches is this batch call.
        val request = ListingsServer.running!!.requests.last { " /b2c/v1/properties/batch?" in it }
        // Splitting on spaces gives the request target, and URI.query decodes it. So both ids must
        // arrive together in the single ids value.
        assertEquals("ids=1001,1003&kind=default", java.net.URI(request.split(' ')[1]).query)
    }
}
