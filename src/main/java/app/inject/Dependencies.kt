package app.inject

import android.content.Context
import android.os.Bundle
import app.continuations.RenveLioRepository
import app.core.ProfileNetworkDataSource
import app.helpers.ApiClients
import app.login2.UserManager
import profileapi.ProfileApi
import repositories.Repositories as AppRepositories

/**
 * Hand-wired dependencies of the screens that are built without Hilt.
 */
object Dependencies {
    /** A bundle holding [pairs], e.g. a fragment result. */
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /** The signed-in account, read through the app's user table. */
    fun accountRepository(context: Context): UserManager = UserManager(context.applicationContext)

    /** The saved-ads collections, on the device and on the server. */
    fun renveLioSource(context: Context): RenveLioRepository = AppRepositories.remoteAdsStore(context)

    /** The profile service the sign-up and login calls reach. */
    fun linkConfig(context: Context): ProfileNetworkDataSource =
        ProfileNetworkDataSource(ApiClients.retrofit().create(ProfileApi::class.java))

    /** Where the signed-in account is stored; same as [accountRepository]. */
    fun credentialsStore(context: Context): UserManager = accountRepository(context)
}
