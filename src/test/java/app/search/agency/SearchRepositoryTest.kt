/*
 * Tests how SearchRepository turns answers from the agencies web service into agencies, courts and
 * errors. AgencyServer is a hand-written AgencyApi that returns fixed Retrofit responses and
 * records each detail call. Each test builds a new repository around its own server through
 * repository(), makes one or two repository calls, and casts the result to Success or ErrorState.
 * Robolectric supplies the application context that the repository's collaborators are built with.
 */
package app.search.agency

import ad.data.model.AdListResponse
import ad.data.model.ContactsData
import ad.data.model.PhoneData
import ad.mapping.SearchParamsBuilderFactory
import agency.data.model.AgencyDetailDataResponse
import agency.data.model.AreaAgenciesResponse
import agency.data.model.SendLeadAgencyRequest
import agency.data.model.VisitDataResponse
import android.app.Application
import android.content.Context
import app.agencies.AgencyApi
import app.model.Agency2
import app.model.Court
import app.model.Phone
import app.search2.GeoManager
import app.usecase.ErrorState
import app.usecase.Success
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.data.network.ApiServerException
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.presentation.l
import kotlinx.coroutines.runBlocking
import lead.SendLeadResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchRepositoryTest {

    /**
     * Robolectric's application, passed to every collaborator that repository() builds.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /** The agencies web service as the server answers it: [detail] for an agency or a court. */
    private class AgencyServer(
        val detail: Response<AgencyDetailDataResponse>,
        val visits: Response<VisitDataResponse>? = null,
    ) : AgencyApi {
        // Holds "agency <id>" or "court <id>" in call order, so a test can see which endpoint the
        // repository chose and with which id.
        val asked = mutableListOf<String>()
        // Both detail endpoints return the same response; only the entry they log differs.
        override suspend fun getAgencyDetail(agencyId: String) = detail.also { asked += "agency $agencyId" }
        override suspend fun getCourtDetail(courtId: String) = detail.also { asked += "court $courtId" }
        // A test that reaches the visit endpoint must pass visits, or the !! throws
        // NullPointerException.
        override suspend fun getVisitBooking(idAgency: String) = visits!!
        override suspend fun getAreaAgencies(provinceId: String, cityId: String, galroRenId: String, microZoneId: String,
            points: String, latitude: String, longitude: String, radius: String): Response<List<AreaAgenciesResponse>> = TODO()
        override suspend fun getSearchResultsFromAgencyId(agencyId: String, queryParams: Map<String, Any>): Response<AdListResponse> = TODO()
        override suspend fun sendLeadAgency(agencyId: Long, request: SendLeadAgencyRequest): Response<SendLeadResponse> = TODO()
        override suspend fun getSearchResultsFromCourt(courtId: String, queryParams: Map<String, Any>): Response<AdListResponse> = TODO()
    }

    /**
     * One response with id 55 and a single phone; the tests vary only the type, "agency" or
     * "court".
     */
    private fun detail(type: String) = AgencyDetailDataResponse(
        id = 55, type = type, name = "Casa Blu", webUrl = "https://casablu.example", description = "Homes in Milan",
        keyUrl = "casa-blu", constructorFlag = 0,
        contacts = ContactsData(phones = listOf(PhoneData("02 1234", "office")), bookVisitsEnabled = false),
    )

    /** The city names of the filters' chips; the agency calls name none. */
    private object NoCities : GeoManager {
        // Throwing here makes any lookup of a city name during an agency call fail the test.
        override fun findNameBy(id: String): City = error("no city is named by an agency call")
    }

    /**
     * The fake server reaches the repository only through AgencyRemoteDataSource.
     */
    private fun repository(server: AgencyServer) = SearchRepository(
        AgencyRemoteDataSource(server), s1_2.l(context),
        SearchParamsBuilderFactory(context, NoCities, s1_2.l(context)), null,
    )

    @Test
    fun showsTheAgencyWithItsPhones() = runBlocking {
        // If the result is an ErrorState, the cast throws ClassCastException and the test fails.
        val agency = (repository(AgencyServer(Response.success(detail("agency")))).getAgency("55") as Success).value

        assertEquals("Casa Blu", (agency as Agency2).name)
        // The PhoneData gives "02 1234" before "office", but the expected Phone gives "office"
        // first, so the mapping must place each value by its role and not by its position.
        assertEquals(listOf(Phone("office", "02 1234")), agency.phones)
    }

    @Test
    fun opensACourtFromAListingByTheListingsDetailId() = runBlocking {
        val server = AgencyServer(Response.success(detail("court")))

        // The court id comes from the path: "b2c/v1/courts/77?x=1" yields "77" with the query
        // dropped. The returned court keeps "900", the second argument, as its courtId.
        val court = (repository(server).getAgencyDetails("55", "900", "b2c/v1/courts/77?x=1") as Success).value

        assertEquals(listOf("court 77"), server.asked)
        assertEquals("900", (court as Court).courtId)
    }

    @Test
    fun turnsAServerFailureOrAVisitInfoWithoutDatesIntoAnError() = runBlocking {
        // A 500 with an empty JSON object as its body.
        val failed = Response.error<AgencyDetailDataResponse>(500, "{}".toResponseBody())
        // One server serves both calls: the detail call fails, while the visit call succeeds with
        // virtual set and no dates.
        val server = AgencyServer(failed, Response.success(VisitDataResponse(virtual = true, dates = emptyList())))

        // A failed HTTP response comes back as an ErrorState that carries ApiServerException, not
        // as a thrown exception.
        assertTrue((repository(server).getAgency("55") as ErrorState).exception is ApiServerException)
        // A visit answer with an empty list of dates is also an ErrorState, even though the HTTP
        // call succeeded.
        assertTrue(repository(server).getVisitBookingInfo("55") is ErrorState)
    }
}
