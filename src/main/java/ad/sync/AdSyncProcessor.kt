package ad.sync

import ad.mapping.AdMapper
import ad.mapping.RemoteCallBridge
import ad2.AdDetailListLoader
import ad2.AdRepository
import ad2.AdRepository2
import adnetwork.AdSyncNetworkDataSource
import adnetwork.AdSyncRuntimeEnvironmentFactory
import ads.ResultSink
import android.content.ContentValues
import app.ads.presentation.SwitchFunction1
import app.bookmark.sync.LocalChanges
import app.dto.WebServicesQuery
import app.helpers.ApiClients
import app.json.GsonHolder
import app.logging2.Logger3
import bookmarks.BookmarkAd
import bookmarks.BookmarkExporter
import bookmarks.BookmarkRecord
import it.mivenia.android.model.entity.AdDetail
import it.mivenia.android.model.entity.User
import it.mivenia.android.sync.AuthFailureException
import it.mivenia.android.sync.SyncHttpException
import kotlinx.coroutines.runBlocking
import savedsearchapi.SavedSearchApi
import sync.SyncBlock
import sync.SyncRequest

/**
 * The ads sync of [user]: sends the changes made to the user's ads on the device (their notes among them), reads
 * the ads the user saved from the web service, downloads their
 * details in blocks of 30 through the ad repository ([SyncAdsLambda]) and gives the rows that store
 * them, for a bulk insert on the ad URI of the content provider.
 *
 * @param runtimeEnvironment What the sync runs with, kept for the steps that read the alerts store.
 * @param networkDataSource The remote side of the sync, kept as the sync worker factory built it.
 * @param repository The ad repository, cast back to [AdRepository] as its holders do.
 * @param userProvider The user the rows are stored for, read when they are built.
 */
class AdSyncProcessor(
    private val user: User,
    val runtimeEnvironment: AdSyncRuntimeEnvironmentFactory,
    val networkDataSource: AdSyncNetworkDataSource,
    private val repository: RemoteCallBridge,
    private val userProvider: () -> User,
    private val gsonHolder: GsonHolder,
) {

    /** The ad repository the details are downloaded through. */
    val adRepository: AdRepository
        get() = repository as AdRepository

    /**
     * The rows storing the user's saved ads as the server has them: one row per saved ad whose
     * details could be downloaded. Runs on the calling (worker) thread, blocking while it waits.
     */
    fun buildSyncOperations(): List<ContentValues> {
        val userId = user.id ?: return emptyList()
        // The server names the user by the id its login answered (the uuid), not by the row id.
        val uuid = user.uuid ?: return emptyList()
        sendLocalChanges(uuid)
        val bookmarks = fetchBookmarks(uuid).filter { it.adId != null && it.rty != null }
        if (bookmarks.isEmpty()) {
            return emptyList()
        }
        // The ids are downloaded in blocks of 30, as the sync requests are cut.
        val blocks = ArrayList(bookmarks.mapNotNull { it.adId }.distinct().chunked(30).map { SyncBlock(it) })
        @Suppress("UNCHECKED_CAST")
        val adsById = runBlocking { SyncAdsLambda(this@AdSyncProcessor, SyncRequest(blocks)).invoke() } as Map<String?, *>
        val owner = userProvider().id ?: userId
        return bookmarks.mapNotNull { bookmark ->
            // The downloaded ads are indexed by remote id; an ad indexed otherwise is found by its id.
            val ad = (adsById[bookmark.adId] ?: adsById.values.firstOrNull {
                (it as it.mivenia.android.ad.domain.model.Ad).id == bookmark.adId
            }) as it.mivenia.android.ad.domain.model.Ad?
            if (ad == null) {
                Logger3.debug("AdSyncProcessor", "No details for ad %s", bookmark.adId)
                null
            } else {
                toRow(owner, bookmark, ad)
            }
        }
    }

    /**
     * Sends the user's ads with local changes (a note edited, a state changed) to the web service, each as the
     * bookmark exporter (SwitchFunction1 kind 21) writes it; the rows the sync then stores have none left.
     */
    private fun sendLocalChanges(userId: String) {
        val changes = ArrayList<LocalChanges>()
        AdDetailListLoader(adRepository.diskDataSource as AdRepository2, user, 0).emit(object : ResultSink {
            override fun begin() = Unit

            override fun report(item: Any?) {
                val detail = item as AdDetail
                // The ad's id and rty as its web-service query names them.
                val query = AdMapper.toAd(detail, gsonHolder.gson).webservices_query as? Map<*, *> ?: return
                changes += LocalChanges(
                    WebServicesQuery(query["aid"].toString(), query["rty"].toString(), query["skip_active_check"]?.toString().orEmpty()),
                    detail.status,
                    detail.note,
                    detail.lastviewTimestamp?.time.toString(),
                )
            }

            override fun end() = Unit
        })
        val exporter = SwitchFunction1(21, BookmarkExporter(""), LinkedHashMap<String, Any?>())
        val actions = changes.mapNotNull { exporter(BookmarkRecord(it)) }
        if (actions.isNotEmpty()) {
            check(ApiClients.getRetrofit().create(SavedSearchApi::class.java).updateBookmarks(userId, mapOf("actions" to actions)).execute().also { it.body()?.close() })
        }
    }

    /** The saved ads of [userId]; a 401 or 403 is an auth failure, any other failure an HTTP one. */
    private fun fetchBookmarks(userId: String): List<BookmarkAd> {
        val response = ApiClients.getRetrofit().create(SavedSearchApi::class.java).getBookmarks(userId).execute()
        check(response)
        return response.body().orEmpty()
    }

    /** Throws for a failed [response]: a 401 or 403 as an auth failure, any other as an HTTP one. */
    private fun check(response: retrofit2.Response<*>) {
        if (response.code() == 401 || response.code() == 403) {
            throw AuthFailureException("Ads sync refused with HTTP ${response.code()}")
        }
        if (!response.isSuccessful) {
            throw SyncHttpException("Ads sync failed with HTTP ${response.code()}", response.errorBody()?.string() ?: "")
        }
    }

    /** The row storing [ad], saved by [userId] as [bookmark] tells. */
    private fun toRow(userId: Long, bookmark: BookmarkAd, ad: it.mivenia.android.ad.domain.model.Ad): ContentValues =
        ContentValues().apply {
            put("has_local_changes", false)
            put("is_remote_disabled", ad.isRemoteDisabled)
            put("lastview_timestamp", bookmark.lastViewTimestamp?.toLongOrNull())
            put("note", bookmark.note)
            put("note_timestamp", bookmark.noteTimestamp?.toLongOrNull())
            put("numviews", 0)
            put("remote_timestamp", bookmark.remoteTimestamp?.toInt())
            put("status", statusOf(bookmark.status))
            put("properties", ad.plainProperties)
            put("surface", ad.surface)
            put("rooms", ad.bedrooms?.toIntOrNull() ?: 0)
            put("creation_date", ad.creationDate?.time)
            put("ad_id", ad.id)
            put("user_id", userId)
            put("uuid", ad.uuid)
            put("remote_id", ad.remote_id)
        }

    companion object {
        /**
         * The flag of each ad state name the server lists in a saved ad's status: unknown (1),
         * recently viewed (2), saved (4) and hidden (8); saved and hidden exclude each other.
         */
        @JvmField
        val STATUS_FLAGS: Map<String, Int> = linkedMapOf("unknown" to 1, "recent" to 2, "saved" to 4, "hidden" to 8)

        /** Same as [STATUS_FLAGS]. */
        @JvmStatic
        val statusFlags: Map<String, Int>
            get() = STATUS_FLAGS

        /** The flags of the "|"-separated [status] names combined; an unknown name adds nothing. */
        @JvmStatic
        fun statusOf(status: String?): Int {
            var flags = 0
            status?.split("|")?.forEach { name -> flags = flags or (STATUS_FLAGS[name] ?: 0) }
            // An ad is never stored without a state: none known gives UNKNOWN (1).
            return if (flags == 0) 1 else flags
        }
    }
}
