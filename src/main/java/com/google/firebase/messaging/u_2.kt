package com.google.firebase.messaging

import android.content.Context
import app.util3.AppUtils

/**
 * Once the messaging service accepted the proxy retention setting, stores [proxyRetention] in the
 * messaging preferences, so the same value isn't sent again.
 */
class u_2(private val context: Context, private val proxyRetention: Boolean) :
    com.google.android.gms.tasks.OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        AppUtils.getMessagingPreferences(context).edit().putBoolean("proxy_retention", proxyRetention).apply()
    }
}
