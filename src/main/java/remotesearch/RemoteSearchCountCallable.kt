package remotesearch

import com.google.firebase.messaging.x_2
import remote.SearchApi
import retrofit2.HttpException
import java.util.concurrent.Callable

/**
 * Asks the server for the number of results of the saved search [searchId] with these filters.
 * [service] holds the [SearchApi] in its first slot. An unsuccessful answer throws
 * [HttpException]; an empty body counts as 0.
 */
class RemoteSearchCountCallable(
    private val service: x_2,
    private val searchId: Long,
    private val idRealEstateType: Long?,
    private val idContractType: String?,
) : Callable<Int> {

    override fun call(): Int {
        val api = service.a_7 as SearchApi
        val response = api.countSearchResults(searchId, idRealEstateType, idContractType).execute()
        if (!response.isSuccessful) throw HttpException(response)
        return response.body() ?: 0
    }
}
