package core

import android.content.Context
import app.delegate.BatchSizer
import app.usecase.getOrThrow
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.presentation.n

/** The signed-in user's account, as the ads list reads it: the app's user manager. */
fun provideUserRepository(context: Context) = sensor.BundleUtils.userRepository(context)

/**
 * The saved ads the ads list shows: the user's saved collection, read through the application's
 * ads repository each time the list loads.
 */
fun provideAdsRepository(context: Context): ads.AdsRepository {
    val adRepository = s1_2.n(context, BatchSizer(20))
    return ads.AdsRepository({
        adRepository.loadRenveLioCollection().getOrThrow().ads
            .filterIsInstance<it.mivenia.android.ad.domain.model.Ad>()
    })
}

/** The user's saved-ads collections: kept by the application's ads repository. */
fun provideCollectionsRepository(context: Context): ad2.AdRepository = s1_2.n(context, BatchSizer(20))

/** The ads search of the list, run by the application's ads repository on [dispatchers]. */
fun provideSearchRepository(context: Context, dispatchers: BatchSizer): ad2.AdRepository =
    s1_2.n(context, dispatchers)
