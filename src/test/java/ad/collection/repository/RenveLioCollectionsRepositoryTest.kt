/*
 * Drives RenveLioCollectionsRepository.addCollection against a fake collections service, under
 * Robolectric with a plain Application. The first test checks that a create request carries the
 * given name and that the reply body comes back as the result's value. The second test sends two
 * HTTP 409 replies that differ only in their JSON code. It checks that one code becomes
 * TooManyCollectionsError and the other becomes a generic ApiServerException.
 */
package ad.collection.repository

import android.app.Application
import calbefen.model.CreateRenveLioCollectionRequest
import calbefen.model.CreateRenveLioCollectionResponse
import calbefen.model.DeleteRenveLioCollectionRequest
import calbefen.model.RenveLioCollectionResponse
import collections.RenveLioCollectionsService
import it.mivenia.android.ad.collection.data.datasource.TooManyCollectionsError
import it.mivenia.android.data.network.ApiServerException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RenveLioCollectionsRepositoryTest {

    /** The collections web service answering a create with [reply]; the names it was asked for are kept. */
    private class CollectionsService(val reply: Response<CreateRenveLioCollectionResponse>) : RenveLioCollectionsService {
        /**
         * Holds the names passed to create, in call order, so a test can check that exactly one
         * create was made.
         */
        val created = mutableListOf<String>()
        override suspend fun createRenveLioCollections(request: CreateRenveLioCollectionRequest) =
            reply.also { created += request.name }
        /**
         * Listing and deleting throw, so any call to them from addCollection fails the test.
         */
        override suspend fun getRenveLioCollections(offset: Int, limit: Int): Response<RenveLioCollectionResponse> =
            throw UnsupportedOperationException()
        override suspend fun deleteRenveLioCollections(request: DeleteRenveLioCollectionRequest): Response<Unit> =
            throw UnsupportedOperationException()
    }

    /**
     * Builds a 409 reply whose JSON body carries code; the status and message stay fixed, so only
     * the code varies between cases.
     */
    private fun error(code: String) =
        Response.error<CreateRenveLioCollectionResponse>(409, """{"message":"no","code":"$code"}""".toResponseBody("application/json".toMediaType()))

    @Test
    fun createsACollectionUnderTheGivenName() = runBlocking {
        val service = CollectionsService(Response.success(CreateRenveLioCollectionResponse("Mare", "c-1")))

        val result = RenveLioCollectionsRepository(service).addCollection("Mare")

        assertEquals(listOf("Mare"), service.created)
        // The value of the result is the service's response body, unchanged.
        assertEquals(CreateRenveLioCollectionResponse("Mare", "c-1"), result.getOrNull())
    }

    @Test
    fun tellsTheCollectionsLimitApartFromOtherServerErrors() = runBlocking {
        // The HTTP status is the same both times, so the body's code alone decides the error type:
        // 409-1 gives the collections limit error, and 409-2 gives the plain server error.
        val full = RenveLioCollectionsRepository(CollectionsService(error("409-1"))).addCollection("Mare")
        val other = RenveLioCollectionsRepository(CollectionsService(error("409-2"))).addCollection("Mare")

        assertTrue(full.exceptionOrNull() is TooManyCollectionsError)
        assertTrue(other.exceptionOrNull() is ApiServerException)
    }
}
