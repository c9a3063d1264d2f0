package ad2

import ad.data.model.SavedResult
import app.usecase.Result2
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.model.entity.AdDetail
import it.mivenia.android.model.entity.User

/**
 * The local store of the user's ads: the ad details kept in the database, read and written by ad
 * id.
 */
interface AdSource {

    /** Every stored ad. */
    suspend fun getAllAds(): Result2<*>

    /** Deletes the stored ad with the local id [adId]. */
    suspend fun deleteAdById(adId: Long): Result2<*>

    /** The stored details of the ads [adIds] that belong to [user]. */
    fun getAdDetailsByAdIds(adIds: ArrayList<String>, user: User): ArrayList<AdDetail>

    /** The stored details of the ads [adIds] that belong to [user], as [getAdDetailsByAdIds] reads them. */
    fun findAdsByIds(adIds: List<String>, user: User): List<AdDetail> = getAdDetailsByAdIds(ArrayList(adIds), user)

    /** The stored details with the remote id [adId]. */
    fun getAdDetailsByAdId(adId: String): ArrayList<AdDetail>

    /** The stored details of the ad [adId], or null when it is not stored. */
    fun getAdDetail(adId: String): AdDetail?

    /**
     * Stores [ad] for the user [ownerId] with the status [state] (-1 leaves it unchanged) and
     * whether it has local changes not yet synced.
     */
    fun saveAd(ownerId: Long, ad: Ad, state: Int, hasLocalChanges: Boolean?): SavedResult

    /** Writes [adDetail] back; the result is the number of rows changed. */
    fun updateAdDetail(adDetail: AdDetail): Int

    /** Replaces the properties JSON of the ad [adId]; the result is the number of rows changed. */
    suspend fun updateAdProperty(adId: String, properties: String): Int

    /** Sets the note of [adDetail]; the result is the updated details, or null when not stored. */
    fun editNote(adDetail: AdDetail, note: String): AdDetail?
}
