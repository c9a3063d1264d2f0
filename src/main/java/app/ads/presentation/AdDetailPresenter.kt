package app.ads.presentation

import androidx.room.RoomDatabase
import app.locality.recent.RecentLocalityStore
import app.ui.model2.UserInfo
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import cache.CacheHolder
import dispatchers.DispatchersProvider
import images.ImageCacheHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationRepository
import popup.SearchPopupManager
import startup.resetSearchesLambda
import sync.SyncManager

/**
 * Resets the user's data, on logout and on a country switch ([loadAds]): logs the user out, then
 * deletes the user's stored ads and searches, empties the local database, the places, the save
 * search popup's memory, the recent places, the image and file caches, cancels the syncs and at
 * last tells [onReset] ([onCompleted]).
 */
class AdDetailPresenter(
    val accountRepository: UserAccount,
    val adRepository: UserAdsRepository,
    val searchRepository: UserSearchesRepository,
    val localData: LocalUserData,
    val imageCacheHolder: ImageCacheHolder,
    val cacheHolder: CacheHolder,
    val localityStore: RecentLocalityStore,
    val syncManager: SyncManager,
    private val onReset: () -> Unit,
    val locationRepository: LocationRepository,
    val settingsStore: SearchPopupManager,
    val dispatchers: DispatchersProvider,
) {

    /**
     * The reset as the country switch ([app.home.CountrySwitchLambda]) builds it: [idUseCase] signs
     * the user out, the image cache is [imageLoader]'s, and the file cache and the recent places are
     * the targets of [galleryHandler] and [taggedDispatcher].
     */
    constructor(
        idUseCase: app.account.IdUseCase,
        adRepository: UserAdsRepository,
        searchRepository: UserSearchesRepository,
        localData: LocalUserData,
        imageLoader: app.gallery.ImageLoader,
        galleryHandler: app.handlers.DispatchHandler,
        taggedDispatcher: k.TaggedDispatcher,
        syncManager: SyncManager,
        onReset: () -> Unit,
        locationRepository: LocationRepository,
        settingsStore: SearchPopupManager,
        dispatchers: DispatchersProvider,
    ) : this(
        UserAccount { userId -> idUseCase.execute(userId) },
        adRepository,
        searchRepository,
        localData,
        ImageCacheHolder(object : images.ImageLoaderProvider {
            override val imageLoader: coil.ImageLoader get() = imageLoader.imageSource
        }),
        CacheHolder(galleryHandler.target as cache.CacheStorage),
        taggedDispatcher.target as RecentLocalityStore,
        syncManager,
        onReset,
        locationRepository,
        settingsStore,
        dispatchers,
    )

    /**
     * Resets the data of [user] (see the class); a success once all is cleared, else the failure
     * (cancellation is thrown).
     */
    suspend fun loadAds(user: UserInfo): Result2<Unit> = try {
        withContext(Dispatchers.IO, resetSearchesLambda(user, this))
        Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorState(e)
    }

    /** Tells the app the reset is done. */
    fun onCompleted() = onReset()
}

/** The account of the signed-in user, which a reset signs out. */
fun interface UserAccount {

    /** Signs the user [userId] out. */
    suspend fun logout(userId: Long)
}

/** The rows of one table of [database] that belong to a user, by the table's `user_id` column. */
class UserRowsDao(private val database: RoomDatabase, private val deleteSql: String) {

    /** Deletes the rows of the user [userId]: a success with the number deleted, or the failure. */
    fun deleteByUser(userId: Long): Result2<Int> = try {
        database.openHelper.writableDatabase.compileStatement(deleteSql).use { statement ->
            statement.bindLong(1, userId)
            Success(statement.executeUpdateDelete())
        }
    } catch (e: Throwable) {
        ErrorState(e)
    }

    companion object {
        /** The user's stored ads. */
        fun ads(database: RoomDatabase) = UserRowsDao(database, "DELETE FROM AdDetail WHERE user_id = ?")

        /** The user's stored searches. */
        fun searches(database: RoomDatabase) = UserRowsDao(database, "DELETE FROM Search WHERE user_id = ?")
    }
}

/** The user's stored ads, kept in the local database by [localDataSource]. */
class UserAdsRepository(val localDataSource: LocalSource) {

    /** The local store of the ads, read and deleted through [dao]. */
    class LocalSource(val dao: UserRowsDao)
}

/** The user's stored searches, kept in the local database by [dataSource]. */
class UserSearchesRepository(val dataSource: UserRowsDao)

/** The app's local data, whose [database] a reset empties. */
class LocalUserData(val database: Database) {

    /** The app's local database. */
    class Database(private val roomDatabase: RoomDatabase) {

        /** Deletes every row of every table. */
        fun clear() = roomDatabase.clearAllTables()
    }
}
