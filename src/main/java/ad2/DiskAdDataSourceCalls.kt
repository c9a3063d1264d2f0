package ad2

import ad.data.model.AdResponse
import ad.mapping.DiskAdDataSource
import app.ad.datasource.AdDataSource
import app.search.ads.SearchAdsResult
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import it.mivenia.android.model.entity.AdDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import sources.FlowSource
import java.util.concurrent.CancellationException

/*
 * The calls the ad repository makes on its disk store. The store it is given is the disk ad
 * repository ([AdRepository2]), whose local data source ([AdDataSource]) reads and writes the
 * AdDetail table; as the store's own updateAd does, the data source is reached through a cast.
 */

/** The local data source the disk store reads and writes the ad rows through. */
private val DiskAdDataSource.localAds: AdDataSource
    get() = ((this as AdRepository2).dataSource as Any) as AdDataSource

/**
 * How many ads of the signed-in user have a status sharing a bit with [status]; a store with no
 * signed-in user counts none. A failing query comes back as an ErrorState.
 */
fun DiskAdDataSource.countUserAdsByStatus(status: Int): Result2<Int> = try {
    val userId = (this as AdRepository2).configProvider?.findCurrentUser()?.id
    Success(if (userId == null) 0 else localAds.dao.countByStatusMask(status, userId))
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    ErrorState(e)
}

/**
 * The number of ads of [userId] with a status sharing a bit with [status], counted once when
 * collected and again each time the user's ads of that status change; equal counts in a row are
 * sent once. The queries run on the IO dispatcher.
 */
fun DiskAdDataSource.observeCountByStatus(status: Int, userId: Long): FlowSource<Int> {
    val dao = localAds.dao
    val counts = dao.observeByStatusAndUser(status, Int.MAX_VALUE, userId)
        .map { Unit }
        .onStart { emit(Unit) }
        .map { dao.countByStatusMask(status, userId) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
    return CountFlowSource(counts)
}

/** A count flow under the flow source type the repository hands out. */
private class CountFlowSource(flow: Flow<Int>) : FlowSource<Int>, Flow<Int> by flow

/** Every stored ad detail of [userId], read on the IO dispatcher. */
suspend fun DiskAdDataSource.getAdsByUser(userId: Long): List<AdDetail> =
    withContext(Dispatchers.IO) { localAds.dao.getAdDetailsByUser(userId) }

/**
 * The stored ads that are on the grey list (already seen), which searches send along so the
 * server can mark them; a failing read comes back as an ErrorState.
 */
@Suppress("UNCHECKED_CAST")
suspend fun DiskAdDataSource.getAllAds(): Result2<List<AdDetail>> =
    when (val result = (localAds as AdSource).getAllAds()) {
        is Success<*> -> Success(result.value as List<AdDetail>)
        is ErrorState -> result
        else -> ErrorState(IllegalStateException("Unexpected result $result"))
    }

/**
 * Stores [properties] on every row of the ad [adId]; the number of rows updated, or -1 when no row
 * has that id. Null properties leave the rows alone and count no row.
 */
suspend fun DiskAdDataSource.updateAdProperty(adId: String, properties: String?): Int =
    if (properties == null) 0 else withContext(Dispatchers.IO) { localAds.updateAdProperty(adId, properties) }

/**
 * Sets [note] on [detail] and marks it as having local changes; the edited detail, or null when no
 * stored row was updated.
 */
fun DiskAdDataSource.editNote(detail: AdDetail, note: String): AdDetail? = localAds.editNote(detail, note)

/** Saves [ad] with the stored details when there are any; see [AdRepository2.updateAd]. */
suspend fun DiskAdDataSource.updateAd(now: Long, ad: AdResponse, hasLocalChanges: Boolean): Result2<AdResponse> =
    (this as AdRepository2).updateAd(now, ad, hasLocalChanges)

/**
 * Stores [result] through the disk store's search loader; the number of results of the search, or
 * the store's error.
 */
suspend fun DiskAdDataSource.saveSearchResults(result: SearchAdsResult): Result2<Int> =
    when (val saved = (this as AdRepository2).searchAds(result)) {
        is Success<*> -> Success((saved.value as SearchAdsResult).totalResults)
        is ErrorState -> saved
        else -> ErrorState(IllegalStateException("Unexpected result $saved"))
    }
