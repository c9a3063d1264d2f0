package core

import android.content.Context
import app.delegate.BatchSizer
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.presentation.n
import app.di.favoriteDao
import app.di.getInstance
import app.usecase.getOrThrow
import it.mivenia.android.database.MiveniaDb
import reactive.awaitResult

/** The signed-in user's account, as the ads list reads it: the app's user manager. */
fun provideUserRepository(context: Context) = sensor.BundleUtils.userRepository(context)

/**
 * The ads the ads list of [collectionType] shows: the signed-in user's ads stored on the device
 * (AdDetail rows) whose status has the list's flag (collection type 0: recent, flag 2; 1: saved,
 * flag 4; 2: hidden, flag 8), read each time the list loads; none without a signed-in user. With
 * a [collectionId], only the ads linked to that collection. An ad's status is edited (taken out of
 * the saved or hidden ads) on the device, then on the user's ads service.
 */
fun provideAdsRepository(context: Context, collectionType: Int = 1, collectionId: () -> String? = { null }): ads.AdsRepository {
    val adRepository = s1_2.n(context, BatchSizer(20))
    val flag = listFlag(collectionType)
    return ads.AdsRepository({
        val userId = provideUserRepository(context).cachedUser?.id
        val links = collectionId()?.let { id -> userId?.let { user -> ad.collection.repository.DiskDataSource(MiveniaDb.getInstance(context).favoriteDao()).findCrossRefs(user, id).getOrThrow().map { link -> link.adId } } }
        if (userId == null) emptyList() else adRepository.getAdsByUser(userId)
            .filter { (it.status ?: 0) and flag != 0 }
            .map { ad.mapping.AdMapper.toAdResult(it, app.json.GsonHolder.gson) }
            .filter { links == null || it.ad.remoteId in links }
    }, statusEditor = { response, flags ->
        // The edit is stored on the device for the signed-in user, then goes to the user's ads service, off the main thread.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            app.results.ResultHelper.unwrap(app.ad.UpdateAdUseCase(app.util3.AppUtils.createDelegatingHandler(context), adRepository).updateAd(response))
            adRepository.findRemoteAdId(response, flags).awaitResult().exceptionOrNull()?.let { throw it }
        }
        ad.data.model.AdResponse(response.ad, flags, response.note)
    })
}

/** The status flag of the ads of a list of [collectionType] (see [provideAdsRepository]). */
fun listFlag(collectionType: Int): Int = when (collectionType) { 0 -> 2; 2 -> 8; else -> 4 }

/** The user's saved-ads collections: kept by the application's ads repository. */
fun provideCollectionsRepository(context: Context) = repositories.Repositories.remoteAdsStore(context)

/** The ads search of the list, run by the application's ads repository on [dispatchers]. */
fun provideSearchRepository(context: Context, dispatchers: BatchSizer): ad2.AdRepository =
    s1_2.n(context, dispatchers)
