/*
 * Serves the app's ad data by combining a disk source, a remote source, a user-ads web service and
 * a work-manager sync scheduler. Remote ad summaries are mapped into domain ads through AdMapper
 * with the shared formatter. Most methods pass Success and ErrorState through unchanged and return
 * early on the first error. Several flows read every stored ad from disk before calling the
 * network, and the search count then writes the transformed result back to disk. Coroutine
 * cancellation is always rethrown instead of wrapped, so callers' scopes still cancel.
 */
package ad2

import ad.collection.repository.DiskDataSource
import ad.data.model.AdDetailResponse
import ad.data.model.AdResponse
import ad.data.model.AdSearchTransformer
import ad.mapping.AdMapper
import ad.mapping.DiskAdDataSource
import ad.mapping.RemoteCallBridge
import app.config.AppConfig
import app.delegate.BatchSizer
import app.delegate.RepositoryContext
import sources.FlowSource
import app.inject.LazyProvider
import app.logging2.Logger3
import app.markers.AdListWrapper
import app.analytics.event.AdIdRange
import app.result.unwrapOrThrow
import app.search.ads.SearchAdsResult
import app.summary.LocalizedFormatter
import app.surface.data.BannerIconMapper
import app.sync2.SyncScheduler
import app.work.SyncStatus
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import ads.AdResult
import app.ads.UserAdsHolder
import app.ui.format.PickerCollectorStep
import it.mivenia.android.ad.data.model.AdRemoteIdNullPointerException
import it.mivenia.android.ad.data.model.IllegalRemoteEditAdStatusException
import it.mivenia.android.ad.detail.domain.model.BannerData
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.model.entity.AdDetail
import it.mivenia.android.search.data.entity.Search
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository class that works with local and remote data sources.
 */
class AdRepository(
    val diskDataSource: DiskAdDataSource,
    val networkDataSource: AdRepository3,
    private val userAdsDataSource: UserAdsHolder,
    private val renveLioCollectionAdDetailCrossRefDiskDataSource: DiskDataSource,
    val session: AppConfig,
    private val lazySyncManager: LazyProvider<SyncScheduler>,
    val adHelper: LocalizedFormatter,
    private val contextHelper: RepositoryContext,
    val configProvider: BatchSizer,
) : RemoteCallBridge, adsdata.AdRepositoryImpl {

    /**
     * Builds the repository from what the DI graph holds: the saved and blacklisted ads go through
     * the web service, the collections' disk source shares the favourites' DAO, and the formatter
     * and context read the account's context and the graph's Gson.
     */
    constructor(
        diskDataSource: DiskAdDataSource,
        networkDataSource: AdRepository3,
        adStatsRepository: adstats.AdStatsRepository,
        favoriteLocalDataSource: propertylocal.FavoriteLocalDataSource,
        session: AppConfig,
        lazySyncManager: dagger.Lazy<*>,
        accountRepository: account.AccountRepository,
        jsonConverter: common.JsonConverter,
        configProvider: BatchSizer,
    ) : this(
        diskDataSource,
        networkDataSource,
        UserAdsHolder(app.adservice.UserAdsRemoteService(it.mivenia.android.presentation.ServiceCreation.create(app.adservice.UserAdsApi::class.java, "UserAdsApi"))),
        DiskDataSource(favoriteLocalDataSource.favoriteDao),
        session,
        @Suppress("UNCHECKED_CAST") (lazySyncManager as LazyProvider<SyncScheduler>),
        LocalizedFormatter(accountRepository.context, app.json.GsonHolder(jsonConverter.gson), Logger3),
        RepositoryContext(jsonConverter.gson),
        configProvider,
    )

    /** The search result pages fetched so far, and their numbers. */
    val store = SearchResultStore()

    /**
     * Backing value for leadService; it stays null until the first read creates the Retrofit
     * service or a set replaces it.
     */
    private var leads: adleads.LeadService? = null

    /** The web service the ads' leads are sent through: the app's Retrofit one unless another is set. */
    override var leadService: adleads.LeadService
        get() = leads ?: it.mivenia.android.presentation.ServiceCreation.create(adleads.LeadService::class.java, "LeadService").also { leads = it }
        set(value) { leads = value }

    /** The links of the user's ads to their collections, as the ad refresh updates them. */
    val renveLioCrossRefDiskDataSource: DiskDataSource
        get() = renveLioCollectionAdDetailCrossRefDiskDataSource

    /**
     * Local changes are forced unless the config flag is set, no sync is running and [syncFlag] is empty.
     */
    fun hasLocalChanges(syncFlag: String?): Boolean {
        // For example, with the flag false the result is true whatever the sync state; with the
        // flag true, no running sync and a syncFlag of "" or null, it is false.
        val forceLocalChanges: Boolean = !session.isDarkThemeForced || isSyncRunning() || syncFlag?.isNotEmpty() == true
        Logger3.debug("AdRepository", "ForceHasLocalChanges is: $forceLocalChanges")
        // This logs a second, separate read of the work state, so it can differ from the value
        // used in the result above.
        Logger3.debug("AdRepository", "Sync is running: ${isSyncRunning()}")
        return forceLocalChanges
    }

    /**
     * Delegates straight to the disk source, with no mapping or error handling here.
     */
    fun countUserAdsByStatus(status: Int): Result2<Int> = diskDataSource.countUserAdsByStatus(status)

    fun observeCountByStatus(status: Int, userId: Long): FlowSource<Int> = diskDataSource.observeCountByStatus(status, userId)

    /**
     * The params are passed through to the remote search untouched; a remote error is rewrapped
     * with the same error and no disk access.
     */
    suspend fun fetchAdsByMap(params: Map<String, Any>): Result2<AdListWrapper> {
        return when (val raw = networkDataSource.fetchAdsWithParams(params)) {
            is Success -> {
                val summaries = raw.data.ads
                // Each summary becomes a domain ad through the shared mapper and formatter,
                // keeping the server's order.
                val mapped = summaries.map { AdMapper.buildAdFromSummary(it, adHelper) }
                Success(AdListWrapper(mapped))
            }
            is ErrorState -> ErrorState(raw.error)
        }
    }

    /**
     * Also feeds countSyncedAdsForUser, which needs every stored ad of the user.
     */
    suspend fun getAdsByUser(userId: Long): List<AdDetail> {
        return diskDataSource.getAdsByUser(userId)
    }

    /**
     * Turns the remote detail response into the two banner lists shown on the detail screen, body
     * first, then bottom.
     */
    suspend fun getBanners(placement: String): Result2<BannerData> {
        return when (val raw = networkDataSource.fetchAdDetail(placement)) {
            is Success -> {
                val resp = raw.data
                val bodyBanners = ArrayList<BannerData.Banner>()
                for (b in resp.banners) {
                    // Body banners keep only their first button; any further buttons are dropped
                    // and the kept one gets index 0.
                    val btn = b.buttons.firstOrNull()
                    // A body banner with no buttons yields null here and is left out of the list
                    // entirely.
                    val banner = if (btn == null) {
                        null
                    } else {
                        BannerData.Banner(
                            icon = BannerIconMapper.map(b.icon),
                            body = b.body,
                            partnerName = b.partnerName,
                            title = b.title,
                            buttons = listOf(
                                BannerData.BannerButton(
                                    title = btn.title,
                                    link = btn.link,
                                    index = 0,
                                    behavior = when (btn.behavior) {
                                        "webview" -> BannerData.ButtonBehavior.WEB_VIEW
                                        "external" -> BannerData.ButtonBehavior.EXTERNAL
                                        else -> BannerData.ButtonBehavior.EXTERNAL
                                    },
                                ),
                            ),
                            image = b.image,
                            position = BannerData.BannerPosition.BODY,
                        )
                    }
                    // A "webview" behavior maps to WEB_VIEW and every other value, unknown ones
                    // included, to EXTERNAL.
                    if (banner != null) bodyBanners.add(banner)
                }
                val bottomBanners = ArrayList<BannerData.Banner>()
                // Unlike body banners, bottom banners are kept even with no buttons, and every
                // button keeps its position as its index, so three buttons get 0, 1 and 2.
                for (b in resp.bottomBanners) {
                    bottomBanners.add(
                        BannerData.Banner(
                            icon = BannerIconMapper.map(b.icon),
                            body = b.body,
                            partnerName = b.partnerName,
                            title = b.title,
                            buttons = b.buttons.mapIndexed { idx, btn ->
                                BannerData.BannerButton(
                                    title = btn.title,
                                    link = btn.link,
                                    behavior = when (btn.behavior) {
                                        "webview" -> BannerData.ButtonBehavior.WEB_VIEW
                                        "external" -> BannerData.ButtonBehavior.EXTERNAL
                                        else -> BannerData.ButtonBehavior.EXTERNAL
                                    },
                                    index = idx,
                                )
                            },
                            image = b.image,
                            position = BannerData.BannerPosition.BOTTOM,
                        ),
                    )
                }
                // Both lists keep the server's order; an empty response gives two empty lists
                // rather than an error.
                Success(BannerData(bodyBanners, bottomBanners))
            }
            is ErrorState -> ErrorState(raw.error)
        }
    }

    suspend fun uploadAdDetails(requestData: LinkedHashMap<String, Any>): Result2<AdDetailResponse> {
        // The stored ads are sent with the request, so a disk failure ends the call before any
        // network request.
        val localAds = when (val diskResult = diskDataSource.getAllAds()) {
            is Success -> diskResult.data
            is ErrorState -> return ErrorState(diskResult.error)
        }
        // unwrapOrThrow turns a remote error into an exception, which the catch below returns as
        // an ErrorState.
        return try {
            val result = networkDataSource.searchAdsWithLists(requestData, localAds)
            Success(result.unwrapOrThrow())
        } catch (e: CancellationException) {
            // Rethrowing keeps a cancelled coroutine cancelled instead of reporting it as a failed
            // upload.
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    suspend fun loadRenveLioCollection(): Result2<SearchAdsResult> {
        return when (val raw = networkDataSource.fetchAllAds()) {
            is Success -> {
                try {
                    val response = raw.data
                    // The processing step also gets the batch sizer; any exception it throws
                    // becomes an ErrorState, not a crash.
                    val processed = PickerCollectorStep.process(response, adHelper, configProvider)
                    Success(processed)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ErrorState(e)
                }
            }
            is ErrorState -> ErrorState(raw.error)
        }
    }

    /**
     * Runs disk read, remote search, transformation and disk save in that order; the first failing
     * step's error is returned and later steps are skipped.
     */
    suspend fun countSearchResults(search: Search, syncFlag: Int, optInMaintenance: Boolean): Result2<Int> {
        val existingAds = when (val diskResult = diskDataSource.getAllAds()) {
            is Success -> diskResult.data
            is ErrorState -> return ErrorState(diskResult.error)
        }
        val networkResult = networkDataSource.searchAds(search, syncFlag, optInMaintenance, existingAds)
        val searchResult = when (networkResult) {
            is Success -> networkResult.data
            is ErrorState -> return ErrorState(networkResult.error)
        }
        val adsWrapper = try {
            // The transformation is moved to the IO dispatcher and is handed this repository.
            withContext(Dispatchers.IO) {
                searchResult.backNavigationState(this@AdRepository)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return ErrorState(e)
        }
        // The saved count comes from the disk source, so a save failure is reported as that
        // source's result.
        return diskDataSource.saveSearchResults(adsWrapper)
    }

    /**
     * Fetches one batch of ads by id from the server and maps each summary as fetchAdsByMap does.
     */
    suspend fun fetchAdsByIds(ids: LongArray, range: AdIdRange): Result2<List<Ad>> {
        return when (val raw = networkDataSource.fetchAdsBatch(ids, range)) {
            is Success -> {
                val summaries = raw.data
                Success(
                    summaries.map { AdMapper.buildAdFromSummary(it, adHelper) },
                )
            }
            is ErrorState -> ErrorState(raw.error)
        }
    }

    private fun isSyncRunning(): Boolean {
        // The scheduler is resolved outside runCatching, so only a failure while reading the work
        // state is treated as not running.
        val syncManager = lazySyncManager.get()
        // Any failure while reading the work state counts as "not running"
        return runCatching {
            // Blocks the calling thread until the work query finishes, and looks at the first work
            // entry only; an empty list gives null, so false.
            syncManager.workManager.syncWorkInfos().future
                .get()
                .firstOrNull()?.status
        }.getOrNull() == SyncStatus.RUNNING
    }

    /**
     * Refreshes the stored properties of all of the user's ads from the server and returns how
     * many rows changed.
     */
    suspend fun countSyncedAdsForUser(userId: Long): Result2<Int> {
        return try {
            val userAds = getAdsByUser(userId)
            // A stored ad with a null adId throws here, and the whole call returns that error.
            val ids = userAds.map { it.adId!!.toLong() }
            // Ids go out in batches of 30, one request each, in sequence; for example 65 ids make
            // batches of 30, 30 and 5.
            val chunked = ids.chunked(30)
            val allAds = ArrayList<Ad>()
            for (chunk in chunked) {
                // A failing batch throws through unwrapOrThrow and aborts the loop, so no disk
                // update happens for any batch.
                val chunkResult = fetchAdsByIds(
                    chunk.toLongArray(),
                    AdSearchTransformer,
                ).unwrapOrThrow()
                allAds.addAll(chunkResult)
            }
            // Ads returned without an id get -1, so they are skipped by the positive-count filter
            // below.
            val updateCounts = allAds.map { ad ->
                val id = ad.id
                if (id != null) {
                    diskDataSource.updateAdProperty(id, ad.plainProperties)
                } else {
                    -1
                }
            }
            // Only positive update counts add up, so counts of 1, 0, -1 and 2 give a total of 3.
            val totalUpdated = updateCounts.filter { it > 0 }.sum()
            Success(totalUpdated)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    /**
     * Stores [note] on the ad's disk row, a null note clearing it, and returns the edited detail.
     * The row is marked as having local changes, so the next sync sends the note to the server.
     */
    suspend fun sendUpdateNote(detail: AdDetail, note: String?): Result2<AdDetail> {
        return try {
            val edited = withContext(Dispatchers.IO) {
                // A null note is passed to the disk source as an empty string.
                diskDataSource.editNote(detail, note.orEmpty())
            }
            // A null result from the disk source means no row was edited and is reported as an
            // error, not a success.
            if (edited != null) {
                Success(edited)
            } else {
                ErrorState(IllegalStateException("No stored ad to update the note of"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    /**
     * Map the response from the API with the current status of the ad update done by the user.
     */
    fun findRemoteAdId(adResponse: AdResponse, currentFlags: Int): AdResult<Long> {
        val remoteId = adResponse.ad.remoteId
        // Only status 4 or 8 leads to a remote call; the matching bit in currentFlags decides
        // between adding and removing.
        val returnValue = when (adResponse.adStatus) {
            4 -> {
                // For example, with currentFlags 12 both bits are set, so status 4 adds the ad to
                // the saved list; with currentFlags 8 it removes it.
                val hasSavedFlag = (currentFlags and 4) != 0
                if (hasSavedFlag) {
                    userAdsDataSource.userAdsService.addSavedAd(remoteId)
                } else {
                    userAdsDataSource.userAdsService.removeSavedAd(remoteId)
                }
            }
            8 -> {
                // The saved bit is ignored on this branch; only bit 8 chooses between adding to
                // and removing from the blacklist.
                val hasBlacklistedFlag = (currentFlags and 8) != 0
                if (hasBlacklistedFlag) {
                    userAdsDataSource.userAdsService.addBlacklistedAd(remoteId)
                } else {
                    userAdsDataSource.userAdsService.removeBlacklistedAd(remoteId)
                }
            }
            else -> {
                AdResult.error(
                    IllegalRemoteEditAdStatusException("AdResponse.adStatus has to be FLAG_SAVED or FLAG_BLACKLISTED, instead was ${adResponse.adStatus}"),
                )
            }
        }
        // A null result from the user-ads service call becomes an AdRemoteIdNullPointerException
        // error instead of returning null.
        return returnValue ?: AdResult.error(AdRemoteIdNullPointerException())
    }
}
