package localsearch

import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import java.util.concurrent.Callable

/**
 * Reads the result count kept on the device for the search [searchId] of the user [userId] with
 * these filters: a success holding the count (null when none is kept), or the failure of the read.
 */
class StoredSearchCountCallable(
    private val cache: LocalSearchDataRepository,
    private val userId: Long,
    private val searchId: String,
    private val idRealEstateType: Long?,
    private val idContractType: String?,
    private val listingTab: Int,
) : Callable<Result2<Int?>> {

    override fun call(): Result2<Int?> = try {
        Success(cache.getCount(userId, searchId, idRealEstateType, idContractType, listingTab))
    } catch (e: Exception) {
        ErrorState(e)
    }
}
