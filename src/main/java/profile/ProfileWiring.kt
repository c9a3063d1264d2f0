package profile

import android.content.Context
import android.content.SharedPreferences
import app.account.IdUseCase
import app.ads.presentation.AdDetailPresenter
import app.ads.presentation.LocalUserData
import app.ads.presentation.UserAccount
import app.ads.presentation.UserAdsRepository
import app.ads.presentation.UserRowsDao
import app.ads.presentation.UserSearchesRepository
import app.di.Schedulers
import app.di.getInstance
import app.galsatro.AppMapAdapter
import app.locality.recent.RecentLocalityStore
import cache.CacheHolder
import cache.CacheStorage
import coil.Coil
import coil.ImageLoader
import com.google.android.gms.internal.measurement.s1_2
import com.google.gson.Gson
import contactrequest.ContactRequestRepository
import images.ImageCacheHolder
import images.ImageLoaderProvider
import it.mivenia.android.database.MiveniaDb
import location.LocationRepository
import menuactions.MenuActionsHandler
import popup.SearchPopupManager
import popup.SearchPopupStore
import services.PlayServicesClient
import sync.SyncManager

/*
 * The wiring the profile menu's view model is built with (see [SectionActions]).
 */

/** The names of the countries the app runs in, by country code, in [context]'s language. */
fun s1_2.o(context: Context): AppMapAdapter = AppMapAdapter(context = context)

/** The consent answers of [context]'s app, in its "consent_preferences" preferences. */
fun io.sentry.config.a_2.w(context: Context): SharedPreferences =
    context.applicationContext.getSharedPreferences("consent_preferences", Context.MODE_PRIVATE)

/**
 * The reset of the user's data that the menu's logout and country switch run, built for
 * [context]'s app: [idUseCase] signs the user out, the user's rows, the local database, the
 * image and file caches, the recent places, the syncs and the save search popup's memory are
 * cleared, and this handler's country switch action is told last.
 */
fun MenuActionsHandler.toResetPresenter(context: Context, idUseCase: IdUseCase): AdDetailPresenter {
    val database = MiveniaDb.getInstance(context)
    return AdDetailPresenter(
        UserAccount { userId -> idUseCase.execute(userId) },
        UserAdsRepository(UserAdsRepository.LocalSource(UserRowsDao.ads(database))),
        UserSearchesRepository(UserRowsDao.searches(database)),
        LocalUserData(LocalUserData.Database(database)),
        ImageCacheHolder(object : ImageLoaderProvider {
            override val imageLoader: ImageLoader get() = Coil.imageLoader(context)
        }),
        CacheHolder(CacheStorage(context)),
        RecentLocalityStore(context, dispatchers),
        SyncManager(
            PlayServicesClient(context),
            ContactRequestRepository(database.getContactDao(), Schedulers(), context.contentResolver, Gson()),
        ),
        switchCountryAction,
        object : LocationRepository {},
        SearchPopupManager(SearchPopupStore(context)),
        dispatchers,
    )
}
