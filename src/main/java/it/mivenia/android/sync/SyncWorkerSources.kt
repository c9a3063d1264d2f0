package it.mivenia.android.sync

import ad.mapping.DiskAdDataSource
import ad.mapping.RemoteCallBridge
import android.content.Context
import app.usecase.AppServiceLocator
import app.usecase.ErrorState
import app.usecase.Success
import app.di.getInstance
import app.search7.SearchRepositoryContract
import app.usecase.Result2
import helpers.ResultHelper
import it.mivenia.android.database.MiveniaDb
import search.repository.RoomSearchDataSource
import search.repository.SearchRepository

/** The stored saved searches of the user of [context], which the search sync brings up to date. */
internal fun channels.ChannelFactory.create(context: Context): RoomSearchDataSource =
    providers.ChannelFactory.createDataSource(context)

/**
 * Opens the app database of [context] for writing, so that the rows the sync inserts through the
 * content provider go to an open database.
 */
internal fun ResultHelper.Companion.initialize(context: Context) {
    MiveniaDb.getInstance(context).openHelper.writableDatabase
}

/**
 * Deletes the saved searches of [userId] that the last sync left unknown (the server no longer
 * has them); gives the number deleted. The repository the worker is given is the search
 * repository, cast back to reach its store.
 */
internal fun SearchRepositoryContract.deleteUnknownSearches(userId: Long): Result2<Int> =
    (this as SearchRepository).searchDao.deleteUnknownSearches(userId)

/** The disk store of the ad repository the worker was given (cast back to the repository). */
internal val RemoteCallBridge.diskDataSource: DiskAdDataSource
    get() = (this as ad2.AdRepository).diskDataSource

/**
 * Deletes the stored ads left with no state but UNKNOWN (1) and no local change to send: no list
 * shows them once the sync wrote the ads the user has. Gives the number deleted, or the failure.
 */
internal fun DiskAdDataSource.deleteUnknownAds(): Result2<Int> = try {
    val database = MiveniaDb.getInstance(AppServiceLocator.application()).openHelper.writableDatabase
    Success(database.delete("AdDetail", "status = ? AND has_local_changes = ?", arrayOf<Any?>(1, 0)))
} catch (e: Exception) {
    ErrorState(e)
}
