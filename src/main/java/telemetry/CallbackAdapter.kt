/*
 * Adapts one string, value, to several listener and provider interfaces, and index chooses a
 * branch where two exist. Depending on the call, value is parsed and cached, returned, used to
 * rewrite the Braze endpoint, thrown as a JSON I/O error, given to a scope, or used as a messaging
 * topic. Instances hold no mutable state.
 */
package telemetry

import com.braze.IBrazeEndpointProvider
import com.facebook.FacebookException
import com.google.firebase.messaging.E_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonIOException
import com.google.gson.internal.l
import features.FeatureCallback
import io.sentry.W_2
import io.sentry.j1_2
import io.sentry.util.d_2
import reports.TimedEntry
import app.support.ResultHelper
import tasks.ParamsMapper
import app.util5.Strings

/**
 * Callback shared by several listeners; [index] picks the behaviour where they differ.
 */
class CallbackAdapter(
    private val value: String,
    private val index: Int
) : j1_2,
    d_2, ParamsMapper,
    IBrazeEndpointProvider, l,
    FeatureCallback {


    override fun onResult(enabled: Boolean) {
        val supported = FacebookException.a
        if (!enabled) {
            return
        }
        try {
            val uriBuilder = TimedEntry(value)
            // The cache file is written only when both message and timestamp are present, and any
            // exception is swallowed.
            if (uriBuilder.message != null && uriBuilder.timestamp != null) {
                ResultHelper.writeCacheFile(uriBuilder.fileName, uriBuilder.toString())
            }
        } catch (unused: Exception) {
        }
    }

    override fun h() = value

    /** The Braze API endpoint with its authority (and scheme, when given) replaced by [value]. */
    override fun getApiEndpoint(appboyEndpoint: android.net.Uri): android.net.Uri {
        val custom = android.net.Uri.parse(value)
        val builder = appboyEndpoint.buildUpon()
        // A value with both scheme and authority replaces both. A value without a scheme becomes
        // the whole authority, and the original scheme is kept.
        if (!custom.scheme.isNullOrEmpty() && !custom.encodedAuthority.isNullOrEmpty()) {
            builder.encodedAuthority(custom.encodedAuthority).scheme(custom.scheme)
        } else {
            builder.encodedAuthority(value)
        }
        return builder.build()
    }

    override fun j() = throw JsonIOException(value)

    override fun k(scope: W_2) {
        when (index) {
            0 -> scope.i(Strings.toSingletonList("feedback-$value"))
            else -> scope.w(value)
        }
    }

    /**
     * Only index 2 subscribes; every other index unsubscribes.
     */
    override fun then(input: Any?) = when (index) {
        2 -> (input as E_2).subscribeToTopic(value)
        else -> (input as E_2).unsubscribeFromTopic(value)
    }

}
