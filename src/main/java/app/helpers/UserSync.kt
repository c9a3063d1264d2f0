/*
 * Builds a user store from providers on the application context and asks it to sync the cached
 * user's id from the server. Both mode branches build the store with a BatchSizer of 20 and null
 * as the fifth argument. They differ in one way: mode 0 passes the same identity provider it reads
 * the cached user from, while other modes pass a second provider from a separate call.
 */
package app.helpers

import android.content.Context
import app.delegate.BatchSizer
import app.usecase.AppServiceLocator
import com.google.android.gms.internal.measurement.LatLngConverter
import com.fenrorix.android.FenroRixApplication
import sensor.BundleUtils

class UserSync(private val application: FenroRixApplication, private val mode: Int) {
    suspend fun sync() {
        when (mode) {
            0 -> {
                val batchSizer = BatchSizer(20)
                val context: Context = application
                val converter = LatLngConverter.create(context)
                val identityProvider = BundleUtils.provideIdentityProvider(context)
                val contentResolver = context.contentResolver
                val userStore = BundleUtils.provideUserStore(
                    contentResolver, identityProvider, BundleUtils.provideUserApi(context),
                    BundleUtils.provideUserDao(context), null, AppServiceLocator.provideNetworkClient(),
                    BundleUtils.provideSharedPreferences(context), converter, batchSizer
                )
                val user = identityProvider.getCachedUser()
                // With no cached user, null is passed as the id.
                userStore.syncUserIdFromServer(user?.id)
            }
            else -> {
                val batchSizer = BatchSizer(20)
                val context: Context = application
                val converter = LatLngConverter.create(context)
                val identityProvider = BundleUtils.provideIdentityProvider(context)
                val contentResolver = context.contentResolver
                val userStore = BundleUtils.provideUserStore(
                    contentResolver, BundleUtils.provideIdentityProvider(context), BundleUtils.provideUserApi(context),
                    BundleUtils.provideUserDao(context), null, AppServiceLocator.provideNetworkClient(),
                    BundleUtils.provideSharedPreferences(context), converter, batchSizer
                )
                val user = identityProvider.getCachedUser()
                userStore.syncUserIdFromServer(user?.id)
            }
        }
    }
}
