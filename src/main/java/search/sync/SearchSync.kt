package search.sync

import android.content.ContentValues
import android.content.SharedPreferences
import android.provider.BaseColumns
import app.animation.ConfigStore
import app.cache.Preferences
import app.config.AppConfig
import app.logging2.Logger3
import com.google.gson.Gson
import geo.locality.recent.LocalityRepository
import it.mivenia.android.model.entity.User
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.sync.AuthFailureException
import it.mivenia.android.sync.SyncHttpException
import rater.AppRaterPreferences
import remote.SearchApi
import retrofit2.Call
import search.repository.RoomSearchDataSource

/**
 * The saved-search sync of [user]: reads the user's searches from the web service ([remote]: the
 * [SearchApi] and the Gson its answers are read with) and gives the rows that bring the searches
 * stored in [localSource] up to date, for a bulk insert on the search URI of the content
 * provider (a row holding the stored row's _id updates it, one without inserts it).
 * The stored searches are first marked unknown; those the server no longer has stay unknown and
 * are deleted once the sync ends.
 */
class SearchSync(
    private val user: User,
    private val remote: Preferences,
    private val localSource: RoomSearchDataSource,
    val preferences: SharedPreferences,
    val raterPreferences: AppRaterPreferences,
    val searchPreferences: ConfigStore,
    private val gson: Gson,
    val localityRepository: LocalityRepository,
    val config: AppConfig,
) {

    private val api: SearchApi
        get() = remote.searchApi as SearchApi

    /** The rows that store the user's saved searches as the server has them now. */
    fun syncSearches(): List<ContentValues> {
        val userId = user.id ?: return emptyList()
        // The server names the user by the id its login answered (the uuid), not by the row id.
        val remoteSearches = execute(api.getSearches(user.uuid ?: return emptyList()))
        localSource.markAllUnknown()
        return remoteSearches.mapNotNull { toRow(userId, it) }
    }

    /**
     * Moves the searches saved before sign-in (under [version]) to the user, and gives the rows
     * that store the user's searches as the server has them after the move.
     */
    fun syncAnonymousSearches(version: String): List<ContentValues> {
        val userId = user.id ?: return emptyList()
        return execute(api.convertAnonymousSearches(user.uuid ?: return emptyList(), version)).mapNotNull { toRow(userId, it) }
    }

    /** The answer of [call]; a 401 or 403 is an auth failure, any other failure an HTTP one. */
    private fun <T> execute(call: Call<List<T>>): List<T> {
        val response = call.execute()
        if (response.code() == 401 || response.code() == 403) {
            throw AuthFailureException("Search sync refused with HTTP ${response.code()}")
        }
        if (!response.isSuccessful) {
            throw SyncHttpException("Search sync failed with HTTP ${response.code()}", response.errorBody()?.string() ?: "")
        }
        return response.body().orEmpty()
    }

    /** The row of the remote search [values] for [userId]; null for a search without an id. */
    private fun toRow(userId: Long, values: Map<String, Any?>): ContentValues? {
        Logger3.debugFormat("SearchSync", "Adding: %s", values)
        val search = gson.fromJson(gson.toJsonTree(values), Search::class.java)
        val remoteId = "S_01_" + (search.remote_id ?: values["id"]?.toString() ?: return null)
        val stored = localSource.getByUserAndRemoteId(userId, remoteId)
        return ContentValues().apply {
            // A stored search is updated in place, keeping what was read locally.
            stored?._id?.let { put(BaseColumns._ID, it) }
            put("name", search.name)
            put("filters_hash_code", search.filters_hash_code)
            put("creation_timestamp", (search.creation_timestamp ?: stored?.creation_timestamp)?.time)
            put("has_local_changes", false)
            put("lastmodification_timestamp", search.lastmodification_timestamp)
            put("lastview_timestamp", (stored?.lastview_timestamp ?: search.lastview_timestamp)?.time)
            put("numviews", stored?.numviews ?: search.numviews)
            put("status", STATUS_ACTIVE)
            put("version", search.version)
            put("filters", search.filters?.let { gson.toJson(it) })
            put("lastReceivedPushTimestamp", stored?.lastReceivedPushTimestamp ?: search.lastReceivedPushTimestamp)
            put("lastInteractionPushTimestamp", stored?.lastInteractionPushTimestamp ?: search.lastInteractionPushTimestamp)
            put("isPushEnabled", search.isPushEnabled)
            put("isEmailEnabled", search.isEmailEnabled)
            put("isImmediatePushEnabled", search.isImmediatePushEnabled)
            put("isDailyPushEnabled", search.isDailyPushEnabled)
            put("totNewAds", search.totNewAds)
            put("notificationTimestamps", search.notificationTimestamps)
            put("pushIds", search.pushIds)
            put("isActiveSearchEnabled", search.isActiveSearchEnabled)
            put("remote_id", remoteId)
            put("user_id", userId)
        }
    }

    private companion object {
        /** The status of a search the server has: a saved search. */
        const val STATUS_ACTIVE = 4
    }
}
