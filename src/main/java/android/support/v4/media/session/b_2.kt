package android.support.v4.media.session

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.gson.Gson
import com.segment.analytics.kotlin.core.Settings
import androidx.compose.foundation.verticalScroll
import okhttp3.Request

/**
 * Process, intent, request and parsing helpers shared by the application and its screens.
 */
object b_2 {

    /**
     * The shared Gson, handed over by the application at start.
     */
    @JvmStatic
    lateinit var e_3: Gson

    /**
     * True when this is the short-lived process that restarts the app (its name ends with
     * ":phoenix"); the application skips its setup there.
     */
    @JvmStatic
    fun r(context: Context): Boolean {
        val currentPid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = manager.runningAppProcesses ?: return false
        for (processInfo in runningProcesses) {
            if (processInfo.pid == currentPid && processInfo.processName.endsWith(":phoenix")) {
                return true
            }
        }
        return false
    }

    /**
     * The page number the detail was opened from, or null when the intent carries none.
     */
    @JvmStatic
    fun n(intent: Intent): Int? = intent.extras?.get("ad_detail_page_number") as Int?

    /**
     * Sets the bearer token on the request; a missing token leaves the request without one.
     */
    @JvmStatic
    fun f(builder: Request.Builder, token: String?) {
        if (token == null) {
            builder.removeHeader("Authorization")
        } else {
            builder.header("Authorization", "Bearer $token")
        }
    }

    /**
     * Reads a Google ID token credential from the data of a custom credential.
     */
    @JvmStatic
    fun l(data: Bundle): GoogleIdTokenCredential = GoogleIdTokenCredential.createFrom(data)

    @JvmStatic
    fun x(message: String) {
        throw IllegalArgumentException(message)
    }

    /**
     * Plugins have nothing to change when the settings are updated.
     */
    @JvmStatic
    fun B(settings: Settings, type: Int) {
    }

    /** A row title, for code that passes the composer itself; see [typography.TextStyles.labelText]. */
    @JvmStatic
    fun d(
        text: String,
        modifier: androidx.compose.ui.Modifier?,
        color: Long,
        overflow: Int,
        maxLines: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        typography.TextStyles.labelText(text, modifier, color, overflow, maxLines, composer, changed, defaults)
    }

    /** [modifier] scrolling its content vertically, at the position [state] holds. */
    @JvmStatic
    fun C(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState): androidx.compose.ui.Modifier =
        modifier.verticalScroll(state)

    /** A scroll position starting at the top, remembered in [composer]. */
    @JvmStatic
    fun w(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.ScrollState {
        val body: @androidx.compose.runtime.Composable () -> androidx.compose.foundation.ScrollState =
            { androidx.compose.foundation.rememberScrollState() }
        @Suppress("UNCHECKED_CAST")
        return (body as (androidx.compose.runtime.Composer, Int) -> androidx.compose.foundation.ScrollState).invoke(composer, 1)
    }

    /**
     * The notice of [status] (its title and message) with a button that runs [onUpdate], in the
     * form the composed callbacks call it: with the composer and the change flags passed by hand.
     */
    @JvmStatic
    fun c(status: app.update.status.UpdateStatus, onUpdate: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(status.title))
                androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(status.message))
                androidx.compose.material3.Button(onClick = onUpdate) {
                    androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(android.R.string.ok))
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
    }
}
