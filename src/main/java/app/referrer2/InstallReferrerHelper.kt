/*
 * Both paths give the callback details built by storedDetails from the store's preferences. A
 * saved referrer is read back without opening a connection; otherwise a Play Store connection is
 * opened and its three values are saved through the store before the same read-back. fetchReferrer
 * is fetch under another name.
 */
package app.referrer2

import android.content.Context
import android.os.RemoteException
import app.delegate.RepositoryContext
import app.logging2.Logger3
import app.referrer.InstallReferrerStore
import app.referrer.ReferrerDetails
import app.referrer.UtmDetails
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * Reads the install referrer from the Play Store once and keeps it in [store]; later calls read
 * it back from the store. The details go to the callback, which registers them as super
 * properties.
 */
class InstallReferrerHelper internal constructor(
    private val context: Context,
    private val store: InstallReferrerStore,
) {

    fun fetch(callback: RepositoryContext?) {
        // The "install_referrer" key alone decides: once present, the Play Store is not asked
        // again, and the callback, if any, gets the stored details.
        if (store.prefs.contains("install_referrer")) {
            callback?.registerSuperProperties(storedDetails())
            return
        }
        val client = InstallReferrerClient.newBuilder(context).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Nothing is saved for any other response code, so a later fetch opens a new
                // connection.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        val details = client.installReferrer
                        store.saveInstallBeginSeconds(details.installBeginTimestampSeconds)
                        store.saveReferrerClickSeconds(details.referrerClickTimestampSeconds)
                        store.saveInstallReferrer(details.installReferrer)
                        // The details are read back from preferences rather than taken from the
                        // response, so both paths give the callback the same values, the utm
                        // fields included.
                        callback?.registerSuperProperties(storedDetails())
                    } catch (e: RemoteException) {
                        Logger3.exception("InstallReferrerHelper", e)
                    }
                }
                // The connection is closed after every response code, whether or not a referrer
                // was read.
                client.endConnection()
            }

            // A lost connection is ignored and is not retried.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    fun fetchReferrer(callback: RepositoryContext?) = fetch(callback)

    /** The details saved in the store; a missing value is null. */
    private fun storedDetails(): ReferrerDetails {
        val prefs = store.prefs
        return ReferrerDetails(
            installBeginSeconds = if (prefs.contains("install_begin_seconds")) prefs.getLong("install_begin_seconds", 0) else null,
            installReferrer = prefs.getString("install_referrer", null),
            referrerClickSeconds = if (prefs.contains("referrer_click_seconds")) prefs.getLong("referrer_click_seconds", 0) else null,
            utmDetails = UtmDetails(
                prefs.getString("utm_id", null),
                prefs.getString("utm_source", null),
                prefs.getString("utm_medium", null),
                prefs.getString("utm_campaign", null),
                prefs.getString("utm_term", null),
                prefs.getString("utm_content", null),
            ),
        )
    }
}
