package app.handlers

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.preference.ListPreference
import androidx.preference.Preference

import com.facebook.FacebookException
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.C3
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.P2_2

import app.analytics.AnalyticsLogger
import app.callbacks.Callback
import app.core.DataHolder
import app.events.EventPayload
import app.events.EventSink
import app.install.InstallListener
import app.mapping.FeatureMapping
import app.prefs.PreferenceCallback
import app.parcel2.FacebookLoginStore
import app.parcel2.UserProfile
import app.sdkcore.GraphCallback
import app.state.AppStateHolder
import app.tasks.PendingResult
import app.tasks.ResultContinuation
import it.mivenia.android.R
import it.mivenia.android.ad.detail.domain.model.Feature
import app.ui.controls.FeatureLabel

import java.io.Serializable

import org.json.JSONObject

class MultiCallback(@JvmField val type: Int) : FeatureSource, io.sentry.clientreport.g_2, EventSink, Callback,
    AnalyticsLogger, GraphCallback, InstallListener, PreferenceCallback, ResultContinuation, FeatureMapping {
    companion object {
        @JvmField
        var instance: MultiCallback? = null
    }

    /**
     * Only the value survives; label and icon slots are always null.
     */
    override fun mapFeatures(features: List<Feature>): ArrayList<FeatureLabel> {
        val list = ArrayList<FeatureLabel>(features.size)
        for (feature in features) {
            list.add(FeatureLabel(null, feature.value, null))
        }
        return list
    }

    /**
     * The return type depends on type: Boolean for 0 and the default, String for 7 and 8, Long
     * otherwise.
     */
    override fun getConfigValue(): Any? {
        when (this.type) {
            0 -> {
                val flags = ConfigValues.flags
                D3_2.b.get()
                return F3_2.b.b() as Boolean
            }
            1 -> {
                val flags = ConfigValues.flags
                N2_2.b.get()
                return P2_2.N.b() as Long
            }
            2 -> {
                val flags = ConfigValues.flags
                N2_2.b.get()
                return P2_2.h.b() as Long
            }
            3 -> {
                val flags = ConfigValues.flags
                N2_2.b.get()
                return P2_2.q0.b() as Long
            }
            4 -> {
                val flags = ConfigValues.flags
                N2_2.b.get()
                return P2_2.E.b() as Long
            }
            5 -> {
                val flags = ConfigValues.flags
                // Type 5 reads its Long from a different holder than the other Long branches.
                A3_2.b.get()
                return C3.b.b() as Long
            }
            6 -> {
                val flags = ConfigValues.flags
                N2_2.b.get()
                return P2_2.a0.b() as Long
            }
            7 -> {
                val flags = ConfigValues.flags
                N2_2.b.get()
                return P2_2.V.b() as String?
            }
            8 -> {
                val flags = ConfigValues.flags
                N2_2.b.get()
                return P2_2.Y.b() as String?
            }
            else -> {
                val flags = ConfigValues.flags
                N2_2.b.get()
                return P2_2.c.b() as Boolean
            }
        }
    }

    /**
     * Data passes through unchanged.
     */
    override fun m(data: io.sentry.SentryEnvelope): io.sentry.SentryEnvelope {
        return data
    }

    override fun onDataReceived(data: Any?) {
    }

    override fun n(
        clientReport: io.sentry.clientreport.DiscardReason,
        entry: io.sentry.SentryEnvelopeItem?
    ) {
    }

    override fun a(
        clientReport: io.sentry.clientreport.DiscardReason,
        kind: io.sentry.DataCategory
    ) {
    }

    override fun c(clientReport: io.sentry.clientreport.DiscardReason, envelope: io.sentry.SentryEnvelope?) {
    }

    override fun l(
        clientReport: io.sentry.clientreport.DiscardReason,
        kind: io.sentry.DataCategory,
        count: Long
    ) {
    }

    override fun onResultReceived(result: EventPayload) {
    }

    /**
     * Every continuation yields a result already holding true, whatever result was passed in.
     */
    override fun then(result: Any?): PendingResult = AppStateHolder.forValue(true)

    override fun logCrashlyticsEvent(bundle: Bundle) {
        // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null as Throwable?
            )
        }
    }

    override fun onUserProfileLoaded(json: JSONObject?) {
        val parse: Uri?
        val optString = json?.optString("id")
        if (json == null || optString == null) {
            Log.w("B", "No user ID returned on Me request")
            return
        }
        val optString2 = json.optString("link")
        // Passing null as the fallback is what makes a missing picture become a null Uri rather
        // than an empty one.
        val optString3 = json.optString("profile_picture", null)
        parse = if (optString3 != null) Uri.parse(optString3) else null
        // The parsed profile replaces the stored one; link is parsed even when empty because
        // optString never returns null here.
        FacebookLoginStore.Companion.getInstance().setProfile(
            UserProfile(
                optString,
                json.optString("first_name"),
                json.optString("middle_name"),
                json.optString("last_name"),
                json.optString("name"),
                if (optString2 != null) Uri.parse(optString2) else null,
                parse
            ), true
        )
    }

    override fun logFacebookError(e: FacebookException) {
        Log.e("B", "Got unexpected exception: $e")
    }

    override fun logInstallResult(code: Int, payload: Serializable?) {
        // Code 9 and anything unknown log an empty message.
        val resultCodeName = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Only codes 6, 7 and 8 are failures logged as errors with the payload as the throwable;
        // other codes log at debug.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", resultCodeName)
            return
        }
        // The payload must be a Throwable or null, or the cast throws.
        Log.e("ProfileInstaller", resultCodeName, payload as Throwable?)
    }

    override fun logDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun getSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        // With no entry selected, the default summary text is returned
        if (TextUtils.isEmpty(listPreference.entry)) {
            return listPreference.context.getString(R.string.multi_callback_text)
        }
        return listPreference.entry
    }

}
