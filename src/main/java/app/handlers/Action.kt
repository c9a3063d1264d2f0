package app.handlers

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.internal.InstallReferrerUtil

/**
 * Takes the install referrer of the app once it is known; [kind] says what is done with it. Kind
 * 16 stores it in the app events preferences, where the app events read it back as
 * "install_referrer".
 */
class Action(@JvmField val kind: Int) : InstallReferrerUtil.Callback {

    override fun onReceiveReferrerUrl(s: String?) {
        when (kind) {
            16 -> FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                .edit()
                .putString("install_referrer", s)
                .apply()
            else -> throw IllegalStateException("No referrer action of kind $kind")
        }
    }
}
