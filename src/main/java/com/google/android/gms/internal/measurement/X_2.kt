package com.google.android.gms.internal.measurement

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * A setting handed to the measurement client [analytics]. Kind 1 sets the consent held in
 * [bundle]: "ad_storage", "analytics_storage", "ad_user_data" and "ad_personalization", each
 * "granted" or "denied"; keys left out keep their current state.
 */
class X_2(
    @JvmField val analytics: FirebaseAnalytics,
    @JvmField val bundle: Bundle,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val consent = HashMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>()
                for ((key, type) in CONSENT_KEYS) {
                    when (bundle.getString(key)) {
                        "granted" -> consent[type] = FirebaseAnalytics.ConsentStatus.GRANTED
                        "denied" -> consent[type] = FirebaseAnalytics.ConsentStatus.DENIED
                    }
                }
                analytics.setConsent(consent)
            }
            else -> throw IllegalStateException("Unknown measurement setting $kind")
        }
    }

    private companion object {
        val CONSENT_KEYS = listOf(
            "ad_storage" to FirebaseAnalytics.ConsentType.AD_STORAGE,
            "analytics_storage" to FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE,
            "ad_user_data" to FirebaseAnalytics.ConsentType.AD_USER_DATA,
            "ad_personalization" to FirebaseAnalytics.ConsentType.AD_PERSONALIZATION,
        )
    }
}
