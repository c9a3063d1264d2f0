package ad2

import ad.data.model.AdListResponse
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

@RunWith(LaunchActivityTest.DeviceStart::class)
class AdRepository3Test {

    @Test
    fun searchesTheServerStandInAndCountsWhatMatches() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent2
        val repository = component.adSearchRepositoryProvider.get() as AdRepository3

        // Sales in Milano up to 1,000,000, cheapest first: two listings of the data file.
        val result = runBlocking {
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
}
