package app.referrer

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.facebook.FacebookSdk
import com.facebook.internal.InstallReferrerUtil

/**
 * Reads the install referrer once [referrerClient] is connected: a referrer that names Facebook
 * goes to [callback], and the app events preferences record that the referrer was read (also when
 * the Play Store cannot give one), so it is not asked for again. The connection is closed after.
 */
class ConsentStepHandler(
    private val referrerClient: InstallReferrerClient,
    private val callback: InstallReferrerUtil.Callback,
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                val referrerUrl = try {
                    referrerClient.installReferrer.installReferrer
                } catch (e: RemoteException) {
                    try {
                        referrerClient.endConnection()
                    } catch (_: Exception) {
                    }
                    return
                }
                if (referrerUrl != null && (referrerUrl.contains("fb") || referrerUrl.contains("facebook"))) {
                    callback.onReceiveReferrerUrl(referrerUrl)
                }
                markReferrerUpdated()
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> markReferrerUpdated()
            else -> Unit
        }
        try {
            referrerClient.endConnection()
        } catch (_: Exception) {
        }
    }

    override fun onInstallReferrerServiceDisconnected() = Unit

    private fun markReferrerUpdated() {
        FacebookSdk.getApplicationContext()
            .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("is_referrer_updated", true)
            .apply()
    }
}
