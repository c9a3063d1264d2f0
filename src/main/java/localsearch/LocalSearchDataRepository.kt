package localsearch

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * The result counts of the searches kept on the device, per user, search, property type, contract
 * type and listing tab. The counts are shared by every instance for the life of the process.
 */
class LocalSearchDataRepository @Inject constructor() {

    private data class Key(
        val userId: Long,
        val searchId: String,
        val idRealEstateType: Long?,
        val idContractType: String?,
        val listingTab: Int,
    )

    /** Keeps [count] as the number of results of the search with these filters. */
    fun saveCount(userId: Long, searchId: String, idRealEstateType: Long?, idContractType: String?, listingTab: Int, count: Int) {
        counts[Key(userId, searchId, idRealEstateType, idContractType, listingTab)] = count
    }

    /** The kept number of results of the search with these filters; null when none is kept. */
    fun getCount(userId: Long, searchId: String, idRealEstateType: Long?, idContractType: String?, listingTab: Int): Int? =
        counts[Key(userId, searchId, idRealEstateType, idContractType, listingTab)]

    private companion object {
        val counts = ConcurrentHashMap<Key, Int>()
    }
}
