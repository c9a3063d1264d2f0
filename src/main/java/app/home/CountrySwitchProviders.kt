package app.home

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import app.ads.presentation.UserRowsDao
import app.ads.presentation.UserSearchesRepository
import app.config.AppConfig
import app.di.getInstance
import app.helpers.ApiClients
import app.math2.getAppPreferences
import com.google.gson.Gson
import it.mivenia.android.database.MiveniaDb
import sensor.BundleUtils

/*
 * What the country switch ([CountrySwitchLambda]) builds the user's searches repository from.
 */

/** The app database on [context]. */
fun BundleUtils.provideDatabase(context: Context): MiveniaDb = MiveniaDb.getInstance(context)

/** The web service client of the app. */
fun BundleUtils.provideApi(@Suppress("UNUSED_PARAMETER") context: Context) = ApiClients.retrofit()

/** The JSON mapper the stored searches are read and written with. */
fun BundleUtils.provideMapper(@Suppress("UNUSED_PARAMETER") context: Context): Gson = Gson()

/** The app's preferences on [context]. */
fun BundleUtils.providePreferences(context: Context): SharedPreferences = getAppPreferences(context)

/**
 * The user's saved searches, kept in [database]; a reset of the user's data deletes them. The other
 * collaborators are those the searches are synced with and are not needed to delete them.
 */
@Suppress("UNUSED_PARAMETER")
fun BundleUtils.provideRepository(
    database: MiveniaDb,
    contentResolver: ContentResolver,
    api: Any?,
    mapper: Gson,
    activityComponent: Any?,
    config: AppConfig,
    preferences: SharedPreferences,
    contacts: Any?,
    dispatchers: Any?,
): UserSearchesRepository = UserSearchesRepository(UserRowsDao.searches(database))
