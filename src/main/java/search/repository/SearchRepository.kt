/*
 * Saves, finds, relocates and deletes stored searches by combining a local Room data source, a
 * search loader created for each call and remote calls reached through the tracker. Most methods
 * return Result2, wrapping failures in ErrorState but rethrowing CancellationException so
 * coroutine cancellation still reaches the caller. Saving branches on an integer save mode from 1
 * to 4, and each mode rewrites the status, remote id and change flag of the search in its own way,
 * sometimes after storing a copy with status 1. The Rx save first asks the remote side for an id
 * and then hands that id, or null on failure, to the local store.
 */
package search.repository

import ads.AdResult
import app.config.AppConfig
import app.delegate.BatchSizer
import app.extensions.isLocalSearch
import app.extensions.isRemoteSearch
import app.login2.UserManager
import k.ActivityViewModelHolder
import app.search7.SearchLoaderFactory
import app.search7.SearchRepositoryContract
import app.time.toTimestamp
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import io.sentry.clientreport.a_2
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.data.SearchNotFoundException
import it.mivenia.android.search.data.entity.Search
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Methods in this class mutate the passed Search in place and return that same object, so callers
 * see the changes on their own instance.
 */
class SearchRepository(
    internal val searchDao: RoomSearchDataSource,
    private val tracker: ActivityViewModelHolder,
    internal val localStore: UserManager,
    private val searchRuntimeEnvironmentFactory: SearchLoaderFactory,
    private val networkStatus: AppConfig,
    private val remoteMapper: c_2,
    private val reportRecorder: a_2,
    private val dispatcher: BatchSizer
) : SearchRepositoryContract {

    /** The local store of the searches, as the search lists read it. */
    val searchLocalSource: RoomSearchDataSource
        get() = searchDao

    /** Same as [searchLocalSource], as the account badge reads it. */
    val localDataSource: RoomSearchDataSource
        get() = searchDao

    /**
     * Save modes accepted by saveSearch and saveSearchRx; any other integer is rejected with
     * UnsupportedOperationException.
     */
    private companion object {
        const val SAVE_MODE_SAVED = 1
        const val SAVE_MODE_SYNCED = 2
        const val SAVE_MODE_SYNCING = 3
        const val SAVE_MODE_REMOTE_SYNCED = 4
    }

    /**
     * The loader is closed by use after each lookup, and a null from it is returned as
     * Success(null), not as an error.
     */
    suspend fun findSearch(searchId: Long): Result2<Search?> {
        return try {
            val result = withContext(Dispatchers.IO) {
                searchRuntimeEnvironmentFactory.createSearchLoader().use { it.findSearch(searchId) }
            }
            Success(result)
        } catch (t: Throwable) {
            // Rethrowing keeps cancellation of the calling coroutine working instead of turning it
            // into an ErrorState.
            if (t is CancellationException) throw t
            ErrorState(t)
        }
    }

    override fun countSearches(status: Int, userId: Long): Flow<Int> {
        return searchDao.countSearches(status, userId)
    }

    fun saveSearch(
        search: Search,
        searchName: String?,
        saveOption: Int,
        syncStatus: Boolean,
        syncId: String?
    ): Search {
        return when (saveOption) {
            SAVE_MODE_SAVED -> {
                // Only searches with status 1 or 2 get a copy: the copy has its _id cleared and
                // status 1 and is saved with true, and then the original moves to status 4.
                if (search.status == 2 || search.status == 1) {
                    search.createCopy()!!.apply {
                        _id = null
                        this.status = 1
                        searchDao.saveSearch(this, true)
                    }
                    search.status = 4
                    search.lastview_timestamp = Date()
                    // The remote id prefix depends on the kind of search
                    if (syncId != null) {
                        // For example, syncId "abc" on a local search gives "S_01_abc"; a search
                        // that is neither local nor remote keeps its old remote_id.
                        if (isLocalSearch(search)) {
                            search.remote_id = "S_01_$syncId"
                        } else if (isRemoteSearch(search)) {
                            search.remote_id = "R_01_$syncId"
                        }
                    } else {
                        search.remote_id = null
                    }
                }

                // This and the rename run for every status in mode 1, not only for 1 and 2.
                search.has_local_changes = syncStatus
                // A null or empty name leaves the current name in place.
                if (!searchName.isNullOrEmpty()) {
                    search.name = searchName
                }

                searchDao.updateSearch(search)
                search
            }

            // In mode 2 the copy gets status 1 and a fresh view date and is saved with syncStatus,
            // while the original drops its remote id, becomes status 2 and is flagged as changed
            // whatever syncStatus is.
            SAVE_MODE_SYNCED -> {
                search.createCopy()!!.apply {
                    _id = null
                    this.status = 1
                    lastview_timestamp = Date()
                    searchDao.saveSearch(this, syncStatus)
                }

                search.remote_id = null
                search.status = 2
                search.has_local_changes = true

                searchDao.updateSearch(search)
                search
            }

            // Mode 3 stores the search itself through saveSearch, without a copy or an update
            // call.
            SAVE_MODE_SYNCING -> {
                search.status = 4
                searchDao.saveSearch(search, syncStatus)
                search
            }

            SAVE_MODE_REMOTE_SYNCED -> {
                search.has_local_changes = syncStatus
                search.lastmodification_timestamp = Date().toTimestamp().toInt()
                // Unlike mode 1, the name is assigned even when null.
                search.name = searchName

                searchDao.updateSearch(search)
                search
            }

            else -> throw UnsupportedOperationException(
                "Cannot save search on disk, saveMode: $saveOption, not supported"
            )
        }
    }

    fun saveSearchRx(
        search: Search,
        newName: String,
        saveStrategy: Int
    ): AdResult<Search> {
        // The remote path runs unless the app is in offline mode; otherwise the save is wrapped in
        // SaveSearchOnSubscribe with true and a null id.
        return if (!networkStatus.isOfflineMode()) {
            val providers = remoteMapper
            val remoteRepository = tracker.remoteRepository

            // Each branch yields the remote id string that is passed on to the local save.
            val remoteTask: AdResult<String> = when (saveStrategy) {
                // Mode 2 sends no new data; once the snapshot fetch succeeds it reuses the
                // search's own id.
                SAVE_MODE_SYNCED -> {
                    remoteRepository.getSearchSnapshot(search.getSearchId())
                        .map { search.getSearchId() }
                }
                SAVE_MODE_REMOTE_SYNCED -> {
                    val builtSnapshot = providers.D(search, newName)
                    remoteRepository.updateSearch(search.getSearchId(), builtSnapshot)
                        .map { response -> response.getId() }
                }
                // Modes 1 and 3 both create a new remote search and take the id from the response.
                SAVE_MODE_SAVED, SAVE_MODE_SYNCING -> {
                    val newSnapshot = providers.D(search, newName)
                    remoteRepository.createSearch(newSnapshot)
                        .map { response -> response.getId() }
                }
                else -> AdResult.error(
                    UnsupportedOperationException(
                        "Cannot save search on disk, saveMode: $saveStrategy, not supported"
                    )
                )
            }

            // Falls back to a local-only save when the remote call fails
            remoteTask
                .flatMap { resolvedId ->
                    localStore.saveSearchRx(search, newName, saveStrategy, resolvedId)
                }
                .recover { _ ->
                    localStore.saveSearchRx(search, newName, saveStrategy, null)
                }
        } else {
            // Offline, no remote call is made.
            AdResult.of(
                SaveSearchOnSubscribe(
                    search,
                    this,
                    newName,
                    saveStrategy,
                    true,
                    null
                )
            )
        }
    }

    /**
     * The two steps run in order on different dispatchers; if the first throws, the second is
     * skipped, and on success the same search object is returned.
     */
    suspend fun saveSearchSuspend(owner: Long, search: Search, searchName: String?): Result2<Search> {
        return try {
            withContext(Dispatchers.Default) {
                localStore.saveSearch(owner, search, searchName)
            }
            withContext(Dispatchers.IO) { localStore.saveSearchSuspend(search) }
            Success(search)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            ErrorState(t)
        }
    }

    /**
     * No dispatcher switch here, so the DAO call runs in the caller's context.
     */
    suspend fun deleteSearchById(searchId: Long): Result2<Unit> {
        try {
            searchDao.deleteSearchesByUser(searchId)
            return Success(Unit)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            return ErrorState(t)
        }
    }

    suspend fun updateSearchDate(searchId: Long, date: Date?): Result2<Int> {
        return when (val result = searchDao.deleteSearchesOlderThan(searchId, date)) {
            is Success ->
                try {
                    // A value that is not a Number fails the cast, and that exception is caught
                    // below and returned as ErrorState.
                    val updated = result.value as Number
                    val updatedCount = updated.toInt()
                    // For example, a count of 0 becomes an ErrorState holding
                    // SearchNotFoundException, while 3 becomes Success(3).
                    if (updatedCount <= 0) {
                        throw SearchNotFoundException("Could not update search with id $searchId")
                    }
                    Success(updatedCount)
                } catch (t: Throwable) {
                    if (t is CancellationException) throw t
                    ErrorState(t)
                }

            is ErrorState -> {
                // The exception is wrapped again so the result type is Result2<Int>.
                ErrorState(result.exception)
            }
        }
    }

    /**
     * A null from the loader is turned into IllegalStateException and returned as ErrorState.
     */
    suspend fun updateSearchLocation(search: Search, location: Location): Result2<Search> {
        return try {
            val result = withContext(Dispatchers.IO) {
                searchRuntimeEnvironmentFactory.createSearchLoader().use { loader ->
                    loader.applySearchLocation(search, location) ?: throw IllegalStateException("Could not update location for search")
                }
            }
            Success(result)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            ErrorState(t)
        }
    }

    // Deletes the remote copy first when possible; on failure the search is only marked locally
    override suspend fun deleteSearch(searchId: Long): Result2<Int> {
        // The remote path runs only when the app is online, the search exists and it counts as a
        // local search.
        val searchToDelete = searchDao.getById(searchId)
        if (!networkStatus.isOfflineMode() && searchToDelete != null && isLocalSearch(
                searchToDelete
            )
        ) {
            val remoteSearchId = searchToDelete.getSearchId()
            val deleteResult = tracker.deleteRemoteSearch(remoteSearchId)
            // After a successful remote delete the local row is updated with softDelete false; a
            // remote failure skips the local step and keeps the remote exception.
            val localDeletionResult =
                when (deleteResult) {
                    is Success<*> ->
                        deleteLocally(searchId, false)

                    is ErrorState ->
                        ErrorState(deleteResult.exception)
                }

            // On any error, remote or local, a softDelete true update still runs, but its result
            // is dropped and the caller gets the first ErrorState.
            if (localDeletionResult is ErrorState) {
                deleteLocally(searchId, true)
            }
            return localDeletionResult
        }
        // Offline, missing and non-local searches only get the softDelete true update.
        return deleteLocally(searchId, true)
    }

    /** Moves every stored search to the unknown status, off every search list. */
    suspend fun deleteAll(): Result2<Int> {
        return try {
            // The count returned by markAllUnknown is passed through unchanged.
            Success(withContext(Dispatchers.IO) { searchDao.markAllUnknown() })
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            ErrorState(t)
        }
    }

    /**
     * Not suspending and with no dispatcher switch, it runs on the caller's thread and returns the
     * row count reported by the DAO.
     */
    fun deleteLocally(searchId: Long, softDelete: Boolean): Result2<Int> {
        return try {
            val affectedRows = searchDao.updateStatusAndNotify(searchId, softDelete)
            Success(affectedRows)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            ErrorState(t)
        }
    }
}
