package ad2

import ads.AdResult
import com.google.gson.Gson
import app.delegate.BatchSizer
import app.gallery.ImageLoader
import helpers.FileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import local.LocalAdDataSource
import app.login2.UserManager
import ad.mapping.AdHelperHolder
import ad.mapping.AdMapper
import ad.mapping.DiskAdDataSource
import ad.data.model.AdResponse
import app.search.ads.SearchAdsResult
import app.usecase.Result2
import app.util3.AppUtils
import java.util.concurrent.CancellationException

class AdRepository2(
    val dataSource: AdInfoSerializer, val shareRuntimeEnvironmentFactory: AdHelperHolder,
    val fileManager: FileManager, val gson: Gson,
    val configProvider: UserManager, val imageLoaderProvider: ImageLoader,
    val environment: BatchSizer?
) : DiskAdDataSource {

    /**
     * The stored ad details as the application component builds them: the files, the signed-in
     * user and the images on the connectivity checker's and image repository's contexts; the
     * schedulers are not read.
     */
    constructor(
        dataSource: AdInfoSerializer,
        shareRuntimeEnvironmentFactory: AdHelperHolder,
        connectivityChecker: network.ConnectivityChecker,
        gson: Gson,
        @Suppress("UNUSED_PARAMETER") schedulers: app.di.Schedulers,
        imageRepository: images.ImageRepository,
        environment: BatchSizer?,
    ) : this(
        dataSource,
        shareRuntimeEnvironmentFactory,
        FileManager(connectivityChecker.context),
        gson,
        accessors.Managers.userManager(connectivityChecker.context),
        imageRepository,
        environment,
    )

    /** As the application component builds it for AdDetailsRepository: the helper from the user's history context. */
    constructor(
        dataSource: AdInfoSerializer,
        userHistoryManager: userdata.UserHistoryManager,
        connectivityChecker: network.ConnectivityChecker,
        gson: Gson,
        schedulers: app.di.Schedulers,
        imageRepository: images.ImageRepository,
        environment: BatchSizer?,
    ) : this(
        dataSource,
        AdHelperHolder(app.summary.LocalizedFormatter(userHistoryManager.accountRepository.context, app.json.GsonHolder(gson), app.logging2.Logger3)),
        connectivityChecker, gson, schedulers, imageRepository, environment,
    )

    /*
        Loads the search result on the IO dispatcher and waits for its first item
    */
    suspend fun searchAds(searchAdsResult: SearchAdsResult): Result2<SearchAdsResult>
    = try {

        val result = withContext(Dispatchers.IO) {
            // Loader type 2 is used, and the call blocks until the first item arrives, which is
            // why it runs on IO.
            AppUtils.awaitFirstItem(AdResult.fromInfo(SearchResultLoader(2, searchAdsResult, this@AdRepository2)))
        } as SearchAdsResult

        Result2.Success(result)

    } catch (cex: CancellationException) {
        throw cex
    } catch (t: Throwable) {
        Result2.ErrorState(t)
    }

    /*
        Saves the ad, using the locally stored details when there are any
    */
    suspend fun updateAd(authState: Long, adResponse: AdResponse, forceRemoteRefresh: Boolean): Result2<AdResponse> {
        val ad = adResponse.ad
        val adStatus = adResponse.adStatus
        return try {

            val result = withContext(Dispatchers.IO) {

                val localDataSource = dataSource as LocalAdDataSource

                // An ad without an id throws here, and that error comes back as an ErrorState.
                val adDetail = localDataSource.getAdDetail(ad.id!!)

                // The stored details are used when present, and the incoming ad only when nothing
                // is stored locally.
                val fullAd = if (adDetail != null) AdMapper.toAd(adDetail, localDataSource.gson) else ad

                localDataSource.saveAd(authState, fullAd, adStatus, forceRemoteRefresh)
            }

            // The response keeps the incoming ad and note and takes only the status from the save
            // result.
            Result2.Success(AdResponse(ad, result.status, adResponse.note))

        } catch (cex: CancellationException) {
            throw cex
        } catch (t: Throwable) {
            Result2.ErrorState(t)
        }
    }

}
