package app.helpers

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.delegate.BatchSizer
import app.login2.UserManager
import app.user.data.UserDao
import app.usecase.AppServiceLocator
import com.google.android.gms.internal.measurement.LatLngConverter
import http.HttpClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import profileapi.ProfileApi
import sensor.BundleUtils

/**
 * Keeps the signed-in user's server id ([syncUserIdFromServer]) in step with the account service:
 * the profile is read with [userApi] and the stored user of [identityProvider] takes its uuid;
 * [contentResolver] watchers hear of the change through the user manager. The other parts are the
 * user table ([userDao]), the [networkClient] and [preferences] of the app, the coordinate
 * [converter] and the dispatchers ([batchSizer]) the store was built with.
 */
class UserIdSync(
    val contentResolver: ContentResolver,
    val identityProvider: UserManager,
    val userApi: ProfileApi,
    val userDao: UserDao,
    val source: Any?,
    val networkClient: HttpClient,
    val preferences: SharedPreferences,
    val converter: LatLngConverter,
    val batchSizer: BatchSizer,
) {

    /**
     * Reads the profile of the user [userId] from the server and stores its uuid on that user;
     * nothing happens when no user is signed in, when the stored user is another one, or when the
     * profile cannot be read (the next start tries again).
     */
    suspend fun syncUserIdFromServer(userId: Long?) {
        if (userId == null) return
        val profile = try {
            val response = userApi.getProfile()
            if (response.isSuccessful) response.body() else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        } ?: return
        withContext(Dispatchers.IO) {
            val user = identityProvider.getCachedUser() ?: return@withContext
            if (user.id != userId || profile.uuid == null || profile.uuid == user.uuid) return@withContext
            user.uuid = profile.uuid
            identityProvider.saveUser(user)
            identityProvider.notifyUserChanged()
        }
    }
}

/** The coordinate converter of the app, for the user store; the converter is an object. */
@Suppress("UNUSED_PARAMETER")
fun LatLngConverter.create(context: Context): LatLngConverter = this

/** The signed-in user's manager for [context]. */
fun BundleUtils.provideIdentityProvider(context: Context): UserManager = userManager(context)

/** The account service the user's profile is read from. */
@Suppress("UNUSED_PARAMETER")
fun BundleUtils.provideUserApi(context: Context): ProfileApi = getAuthService()

/** The user table of the app's database. */
fun BundleUtils.provideUserDao(context: Context): UserDao = UserDao(fromContext(context))

/** The app's default preferences. */
fun BundleUtils.provideSharedPreferences(context: Context): SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(context)

/** The user store that syncs the signed-in user's server id, built from its parts. */
fun BundleUtils.provideUserStore(
    contentResolver: ContentResolver,
    identityProvider: UserManager,
    userApi: ProfileApi,
    userDao: UserDao,
    source: Any?,
    networkClient: HttpClient,
    preferences: SharedPreferences,
    converter: LatLngConverter,
    batchSizer: BatchSizer,
): UserIdSync = UserIdSync(contentResolver, identityProvider, userApi, userDao, source, networkClient, preferences, converter, batchSizer)

/** The app's shared HTTP client. */
fun AppServiceLocator.provideNetworkClient(): HttpClient = ApiClients.getDefaultClient()
