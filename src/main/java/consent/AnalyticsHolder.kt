package consent

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The Firebase Analytics instance consent changes are sent to, made on first use; [LOCK] guards
 * its creation.
 */
object AnalyticsHolder {

    @JvmField
    @Volatile
    var instance: FirebaseAnalytics? = null

    @JvmField
    val LOCK = Any()
}
