/*
 * Fetches sync data through a two-step request that subclasses implement, and gathers in its
 * companion a wide set of static helpers: Firebase Messaging delivery reporting, HTTP status line
 * parsing, event persistence, payload map cleanup, logging, view animation, window setup, Compose
 * semantics and text range queries, and skeleton placeholder composables. In fetchSyncData,
 * control passes from sendSyncRequest to buildSyncResponse only when the first reply passes its
 * checks, and every failure ends as a logged null. exportDeliveryMetrics calls isSuccessfulIntent,
 * logEventToScion, isBigQueryExportEnabled and parseProjectNumber in that order. The only mutable
 * companion state read here is suppressLayoutSupported, shared by every setSuppressLayout call.
 */
package app.geo

import D0.d0_2
import G0.N_2
import Jm.a
import Jm.b
import Jm.d
import Jm.h
import Jm.k
import R7.B_2
import R8.c
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.transition.Slide
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.animation.DecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import app.main.BaseActivity
import colors.LocalAppColors
import com.facebook.appevents.AccessTokenAppIdPair
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.FirebaseMessaging
import diagnostics.Logger
import dimens.Corners
import dimens.Spacing
import display.WindowSize
import display.WindowStyle
import feedback.Feedback
import feedback.FeedbackBottomSheetFragment
import it.mivenia.android.ContextualException
import it.mivenia.android.ad.detail.description.presentation.MoreDescriptionActivity
import it.mivenia.android.geo.sync.model.SyncPayload
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.LogConfig
import logging.LogSource
import logsink.LogEntry
import logsink.LogKind
import motion.AnimSpeed
import payload.PayloadComparator
import payload.PayloadMap
import skeleton.SkeletonContent
import java.net.ProtocolException
import java.util.concurrent.ExecutionException

/**
 * Subclasses supply the two network calls; fetchSyncData combines them and can itself be
 * overridden, as can the log tag.
 */
abstract class AreaShape {
    /**
     * Tag passed to every Logger call in fetchSyncData; overriding it separates a subclass's log
     * output.
     */
    open fun getLogTag(): String {
        return "BaseGeoManager"
    }

    /**
     * Second step of fetchSyncData, called only after sendSyncRequest's reply passed h(), had a
     * body and a non-empty token; the k() result of its body is what fetchSyncData returns.
     */
    abstract fun buildSyncResponse(response: SyncPayload): retrofit2.Response<okhttp3.ResponseBody>

    /**
     * First step of fetchSyncData; any exception thrown here is caught there and logged together
     * with from and to.
     */
    abstract fun sendSyncRequest(from: Long, to: Long): retrofit2.Response<SyncPayload>

    /**
     * Returns the sync data string, or null on any failure. Example: when payload.length is 5, a
     * second reply whose k() yields a 5-character string is returned, while a 4-character one
     * fails the consistency check, is logged and gives null. Any exception from either step is
     * wrapped in a ContextualException carrying from and to, logged and turned into null, so
     * callers never see a throw from here.
     */
    open fun fetchSyncData(from: Long, to: Long): String? {
        return try {
            val syncPayloadResponse = sendSyncRequest(from, to)
            val httpResponse = syncPayloadResponse.a
            val payload = syncPayloadResponse.b

            // All three must hold before the second request is made; an empty token is treated
            // like a missing body and never reaches buildSyncResponse.
            if (httpResponse.h() && payload != null && payload.token.isNotEmpty()) {
                val kResponse = buildSyncResponse(payload)
                val httpResponseK = kResponse.a
                val k = kResponse.b
                val data = k?.k()
                // The length equality ties the second reply to the first: the returned data must
                // be exactly as long as payload.length says.
                if (httpResponseK.h() && k != null && data != null && data.length == payload.length) {
                    data
                } else {
                    //Data consistency check failed
                    val message = listOf("Response code: ${httpResponseK.d}", if (k == null) "Response body is null" else "Response body: $data")
                    Logger.error(getLogTag(), "Cannot get sync data from ws", null, message)
                    null
                }
            } else {
                // The log carries the first reply's d value and its body, so it can be told apart
                // from the second-step failure logged above.
                val message = listOf("Response code: ${httpResponse.d}", if (payload == null) "Response body is null" else "Response body: $payload")
                Logger.error(getLogTag(), "Cannot get sync response from ws", null, message)
                null
            }
        } catch (e: Exception) {
            val message = e.message
            // A null exception message becomes an empty string, because ContextualException
            // receives a non-null message here.
            val ex = ContextualException(
                message ?: "",
                listOf("From: $from, To: $to"),
                e
            )
            Logger.exception(getLogTag(), "Cannot complete sync", ex)
            null
        }
    }

    companion object {

        /**
         * The snackbar host of a scaffold, for code that passes the composer itself: shows the
         * current snackbar of [state], drawn by [snackbar] (Material's snackbar when null), inside
         * [modifier] (the empty one when null).
         */
        @JvmStatic
        fun render(
            state: androidx.compose.material.SnackbarHostState,
            modifier: Modifier?,
            snackbar: Function3<*, *, *, *>?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            // The nullable cast lets a null snackbar through, in which case Material's own
            // Snackbar draws each item.
            @Suppress("UNCHECKED_CAST")
            val drawSnackbar = snackbar as (@Composable (androidx.compose.material.SnackbarData) -> Unit)?
            val body: @Composable () -> Unit = {
                androidx.compose.material.SnackbarHost(
                    hostState = state,
                    modifier = modifier ?: Modifier,
                    snackbar = drawSnackbar ?: { data -> androidx.compose.material.Snackbar(data) },
                )
            }
            // The composable body is invoked directly with the caller's composer, with the lowest
            // bit of changed set before it is passed on.
            @Suppress("UNCHECKED_CAST")
            (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed or 1)
        }

        /**
         * Starts true and is set to false for the rest of the process the first time the pre-Q
         * call in setSuppressLayout throws NoSuchMethodError; nothing here sets it back.
         */
        @JvmField
        var suppressLayoutSupported = true

        @JvmField
        var sharedStore: androidx.compose.ui.graphics.vector.ImageVector? = null

        /**
         * Null and empty collections both give false.
         */
        @kotlin.jvm.JvmStatic
        fun isNotEmpty(collection: Collection<*>?): Boolean {
            return !(collection == null || collection.isEmpty())
        }

        @OptIn(kotlin.contracts.ExperimentalContracts::class)
        @kotlin.jvm.JvmStatic
        fun hasCookies(cookies: List<*>?): Boolean {
            // The contract lets Kotlin callers treat cookies as non-null after a true result,
            // without a further null check.
            kotlin.contracts.contract { returns(true) implies (cookies != null) }
            return !(cookies == null || cookies.isEmpty())
        }

        @kotlin.jvm.JvmStatic
        fun isPunctuation(cp: Int): Boolean {
            // Character.getType returns an Int while the category constants are Byte, hence toInt
            // on each. Example: '!' is OTHER_PUNCTUATION and gives true, '$' is CURRENCY_SYMBOL
            // and gives false.
            return when (Character.getType(cp)) {
                Character.CONNECTOR_PUNCTUATION.toInt(),
                Character.DASH_PUNCTUATION.toInt(),
                Character.END_PUNCTUATION.toInt(),
                Character.FINAL_QUOTE_PUNCTUATION.toInt(),
                Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
                Character.OTHER_PUNCTUATION.toInt(),
                Character.START_PUNCTUATION.toInt(),
                    -> true
                else -> false
            }
        }

        // both packed halves hold the "unspecified" marker
        @kotlin.jvm.JvmStatic
        fun isInfinite(value: Long): Boolean {
            // The mask clears the top bit of each 32-bit half, so the sign bit of either half does
            // not affect the result; a value where only one half matches still gives false.
            return value and 0x7fffffff7fffffffL == 0x7fc000007fc00000L
        }

        @kotlin.jvm.JvmStatic
        fun isFinite(value: Long): Boolean {
            // Exact negation of isInfinite for every input.
            return value and 0x7fffffff7fffffffL != 0x7fc000007fc00000L
        }

        @kotlin.jvm.JvmStatic
        fun isWhitespaceChar(char: Int): Boolean {
            // Character.isWhitespace excludes the no-break space U+00A0, so it is added here
            // explicitly.
            return Character.isWhitespace(char) || char == 0xA0
        }

        @kotlin.jvm.JvmStatic
        fun isBlankNonNewline(char: Int): Boolean {
            // Examples: a space or tab gives true, '\n' gives false, and '\r' gives true, because
            // only '\n' and the line and paragraph separator categories are excluded.
            return when {
                !isWhitespaceChar(char) -> false
                Character.getType(char) == Character.LINE_SEPARATOR.toInt() ||
                    Character.getType(char) == Character.PARAGRAPH_SEPARATOR.toInt() ||
                    char == '\n'.code -> false
                else -> true
            }
        }

        /**
         * Reporting happens in two independent stages: an analytics event for intents that pass
         * isSuccessfulIntent, then, if enabled, a delivery event sent through the data transport.
         * Direct-boot and null intents skip the second stage.
         */
        @kotlin.jvm.JvmStatic
        fun exportDeliveryMetrics(intent: Intent?) {
            // Runs before the direct-boot check below, but isSuccessfulIntent rejects direct-boot
            // intents itself, so those never produce the "_nr" event.
            if (isSuccessfulIntent(intent)) {
                logEventToScion(intent?.extras, "_nr")
            }

            // Null intents and direct-boot deliveries end here.
            if (intent == null ||
                "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action
            ) {
                return
            }
            // The setting is read on every call; isBigQueryExportEnabled decides between the
            // stored preference and the manifest flag.
            if (isBigQueryExportEnabled()) {
                // Without a transport factory nothing can be sent, so the method logs and returns
                // before building the event.
                val transportFactory = FirebaseMessaging.getTransportFactory() ?: run {
                    Log.e(
                        "FirebaseMessaging",
                        "TransportFactory is null. Skip exporting message delivery metrics to Big Query"
                    )
                    return
                }
                var event: X8.d_2? = null
                if (intent != null) {
                    val extras: Bundle = intent.extras ?: Bundle.EMPTY
                    // The TTL may arrive as an Int or a numeric String; any other type, or text
                    // that does not parse, leaves it at 0, with a warning only in the string case.
                    val rawTtlValue = extras.get("google.ttl")
                    var ttlValue = 0
                    when (rawTtlValue) {
                        is Int -> {
                            ttlValue = rawTtlValue
                        }
                        is String -> {
                            try {
                                ttlValue = rawTtlValue.toInt()
                            } catch (e: NumberFormatException) {
                                Log.w("FirebaseMessaging", "Invalid TTL: $rawTtlValue")
                            }
                        }
                    }

                    var sender = extras.getString("google.to")
                    // A missing or empty google.to is replaced with a value obtained through
                    // FirebaseInstallationsApi. ExecutionException and InterruptedException there
                    // become RuntimeException outside the later try, so they reach the caller
                    // instead of being logged.
                    if (TextUtils.isEmpty(sender)) {
                        try {
                            val app = j8.f_2.c()
                            sender = z8.u0_2.q((app.b(com.google.firebase.installations.FirebaseInstallationsApi::class.java) as com.google.firebase.installations.FirebaseInstallationsApi).c()) as String?
                        } catch (e: ExecutionException) {
                            throw RuntimeException(e)
                        } catch (e: InterruptedException) {
                            throw RuntimeException(e)
                        }
                    }
                    val firebaseApp = j8.f_2.c()
                    firebaseApp.a()
                    val packageName = firebaseApp.a.packageName
                    var eventType = com.google.firebase.messaging.reporting.MessagingClientEvent.MessageType.DATA_MESSAGE
                    // The type starts as data message and switches to display notification only
                    // when B_2.t accepts the extras.
                    if (B_2.t(extras)) {
                        eventType = com.google.firebase.messaging.reporting.MessagingClientEvent.MessageType.DISPLAY_NOTIFICATION
                    }
                    var priority = 0
                    // google.delivered_priority wins when present; only when it is absent do
                    // google.priority_reduced and then google.priority decide. Example: delivered
                    // absent, reduced absent, google.priority "high" gives priority 1; delivered
                    // "low" gives 0 without consulting the others.
                    var priorityString = extras.getString("google.delivered_priority")
                    if (priorityString == null) {
                        // A reduced flag of "1" forces level 2 even when google.priority says
                        // high.
                        priority = if ("1" == extras.getString("google.priority_reduced")) {
                            2
                        } else {
                            priorityString = extras.getString("google.priority")
                            if ("high" == priorityString) {
                                1
                            } else if ("normal" == priorityString) {
                                2
                            } else {
                                0
                            }
                        }
                    } else if ("high" == priorityString) {
                        priority = 1
                    } else if ("normal" == priorityString) {
                        priority = 2
                    }
                    // Maps the internal levels to the values sent in the event: 2 becomes 5, 1
                    // becomes 10, anything else 0.
                    val priorityValue = when (priority) {
                        2 -> 5
                        1 -> 10
                        else -> 0
                    }

                    // google.message_id is preferred over message_id, and the field is never null
                    // in the event.
                    var messageId = extras.getString("google.message_id")
                    if (messageId == null) {
                        messageId = extras.getString("message_id")
                    }
                    if (messageId == null) {
                        messageId = ""
                    }

                    val topic = extras.getString("from")
                    // Only a sender of the form /topics/... is recorded as the topic; any other
                    // sender becomes an empty string.
                    val topicName = if (topic != null && topic.startsWith("/topics/")) {
                        topic
                    } else {
                        ""
                    }
                    var collapseKey = extras.getString("collapse_key")
                    if (collapseKey == null) {
                        collapseKey = ""
                    }
                    var analyticsLabel = extras.getString("google.c.a.m_l")
                    if (analyticsLabel == null) {
                        analyticsLabel = ""
                    }
                    var composerLabel = extras.getString("google.c.a.c_l")
                    if (composerLabel == null) {
                        composerLabel = ""
                    }
                    // A negative parsed number is replaced by 0 before it goes into the event.
                    val projectNumber = parseProjectNumber(extras, firebaseApp)
                    val projectNumberValue = if (projectNumber > 0L) projectNumber else 0L

                    // The X8.d_2 constructor takes these values positionally, so their order
                    // matters.
                    event = X8.d_2(
                        projectNumberValue,
                        messageId,
                        sender,
                        eventType,
                        packageName,
                        collapseKey,
                        priorityValue,
                        ttlValue,
                        topicName,
                        analyticsLabel,
                        composerLabel
                    )
                }
                // A RuntimeException while building or sending the transport payload is only
                // logged, so message handling continues.
                try {
                    if (event == null) {
                        return
                    }
                    // Falls back to a fixed product id when the intent lacks google.product_id.
                    val productId = intent.getIntExtra("google.product_id", 111881503)
                    val extension = a6.b_2(productId)
                    val encoding = a6.c_2("proto")
                    // The transport is named FCM_CLIENT_EVENT_LOGGING and uses the proto encoding
                    // created above.
                    val transport = (transportFactory as com.google.android.datatransport.TransportFactory).a(
                        "FCM_CLIENT_EVENT_LOGGING",
                        encoding,
                        X2.l(8)
                    )
                    val wrappedEvent = X8.e_2(event)
                    val protoEncodingPayload =
                        a6.a_2(wrappedEvent, com.google.android.datatransport.Priority.DEFAULT, extension)
                    transport.N(
                        protoEncodingPayload,
                        X2.l(18)
                    )
                } catch (e: RuntimeException) {
                    Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e)
                }
            }
        }

        /**
         * Tries three sources in order and returns the first number that parses: the
         * google.c.sender.id extra, options.e, then options.b. A parse failure at one step is
         * logged and the next step runs; the last step gives 0 when nothing parses.
         */
        private fun parseProjectNumber(extras: Bundle, firebaseApp: j8.f_2): Long {
            if (extras.containsKey("google.c.sender.id")) {
                try {
                    // A present key with a non-String value makes getString return null, which
                    // Long.parseLong rejects with NumberFormatException, caught below.
                    return java.lang.Long.parseLong(
                        extras.getString("google.c.sender.id")
                    )
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "error parsing project number", e)
                }
            }
            firebaseApp.a()
            val options = firebaseApp.c
            val senderId = options.e
            if (senderId != null) {
                try {
                    return java.lang.Long.parseLong(senderId)
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "error parsing sender ID", e)
                }
            }
            firebaseApp.a()
            val applicationId = options.b
            return when {
                // For a value starting with "1:" only the second colon-separated field is parsed.
                // Example: "1:42:x" gives 42, while "1::x" has an empty second field and gives 0.
                applicationId.startsWith("1:") -> {
                    val parts = applicationId.split(":")
                    if (parts.size >= 2) {
                        val appIdSuffix = parts[1]
                        if (appIdSuffix.isEmpty()) {
                            0L
                        } else {
                            try {
                                java.lang.Long.parseLong(appIdSuffix)
                            } catch (e: NumberFormatException) {
                                Log.w("FirebaseMessaging", "error parsing app ID", e)
                                0L
                            }
                        }
                    } else {
                        0L
                    }
                }
                else -> {
                    // Without the "1:" prefix the whole value must be a number, otherwise the
                    // result is 0.
                    try {
                        java.lang.Long.parseLong(applicationId)
                    } catch (e: NumberFormatException) {
                        Log.w("FirebaseMessaging", "error parsing app ID", e)
                        0L
                    }
                }
            }
        }

        /**
         * Builds the analytics bundle from the message extras and sends it under the origin "fcm".
         * Returns quietly when the default Firebase app is missing and logs a warning when no
         * AnalyticsConnector is registered.
         */
        @kotlin.jvm.JvmStatic
        fun logEventToScion(extras: Bundle?, analyticsEventType: String?) {
            // Used only as a presence check: the IllegalStateException signals that the default
            // app is not initialized.
            try {
                j8.f_2.c()
            } catch (e: IllegalStateException) {
                Log.e(
                    "FirebaseMessaging",
                    "Default FirebaseApp has not been initialized. Skip logging event to GA."
                )
                return
            }

            // A null bundle is treated as empty, so every field below is simply absent.
            val validExtras = extras ?: Bundle()
            val scionExtras = Bundle()

            // c_id and c_l are copied even when empty, while m_l and m_c below are copied only
            // when non-empty.
            val collapseKey = validExtras.getString("google.c.a.c_id")
            if (collapseKey != null) {
                scionExtras.putString("_nmid", collapseKey)
            }
            val composerLabel = validExtras.getString("google.c.a.c_l")
            if (composerLabel != null) {
                scionExtras.putString("_nmn", composerLabel)
            }
            val messageLabel = validExtras.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(messageLabel)) {
                scionExtras.putString("label", messageLabel)
            }
            val messageChannel = validExtras.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(messageChannel)) {
                scionExtras.putString(
                    "message_channel",
                    messageChannel
                )
            }
            var topic = validExtras.getString("from")
            if (topic != null && topic.startsWith("/topics/")) {
                // Keep the topic only when it is a valid topic.
            } else {
                topic = null
            }
            if (topic != null) {
                scionExtras.putString("_nt", topic)
            }
            val sentTime: String? =
                validExtras.getString("google.c.a.ts")
            if (sentTime != null) {
                // A timestamp outside Int range fails toInt and is dropped with a warning, as is
                // any non-numeric text. Example: "99999999999" is skipped.
                try {
                    scionExtras.putInt("_nmt", sentTime.toInt())
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
                }
            }
            var ttl: String? = null
            if (validExtras.containsKey("google.c.a.udt")) {
                ttl = validExtras.getString("google.c.a.udt")
            }
            if (ttl != null) {
                // The same rule applies to google.c.a.udt: only text that parses as an Int reaches
                // _ndt.
                try {
                    scionExtras.putInt("_ndt", ttl.toInt())
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
                }
            }

            var eventType = "data"
            if (B_2.t(validExtras)) {
                eventType = "display"
            }
            // _nmc is added only for the "_nr" and "_nf" events; other event types carry no
            // message type.
            if ("_nr" == analyticsEventType ||
                "_nf" == analyticsEventType
            ) {
                scionExtras.putString("_nmc", eventType)
            }

            // The bundle is logged only when the FirebaseMessaging tag is loggable at DEBUG.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d(
                    "FirebaseMessaging",
                    "Logging to scion event=$analyticsEventType scionPayload=$scionExtras"
                )
            }

            // When com.google.firebase.analytics.connector.AnalyticsConnector is not available, the event is dropped with a warning.
            val analyticsListener = j8.f_2
                .c()
                .b(com.google.firebase.analytics.connector.AnalyticsConnector::class.java) as com.google.firebase.analytics.connector.AnalyticsConnector?
            if (analyticsListener != null) {
                (analyticsListener as com.google.firebase.analytics.connector.AnalyticsConnector).a(
                    "fcm",
                    analyticsEventType,
                    scionExtras
                )
            } else {
                Log.w(
                    "FirebaseMessaging",
                    "Unable to log event: analytics library is missing"
                )
            }
        }

        /**
         * Accepts "HTTP/1.0", "HTTP/1.1" and "ICY" status lines and throws ProtocolException for
         * anything else. Example: "HTTP/1.1 200 OK" has '1' at index 7 and a space at index 8, so
         * the code is read from indices 9 to 11 and the message is "OK". "ICY 200 OK" starts the
         * code at index 4 and is reported as HTTP/1.0.
         */
        @kotlin.jvm.JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): okhttp3.internal.http.StatusLine {
            val codeStart: Int
            val protocol: okhttp3.Protocol
            // For HTTP/1.x, index 7 holds the minor version and index 8 must be a space; the
            // length check runs first so index 8 is never read past the end.
            if (statusLine.startsWith("HTTP/1.")) {
                // "HTTP/1.0 200 OK" or "HTTP/1.1 200 OK"
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // Any minor version other than 0 or 1 is rejected.
                when (statusLine[7]) {
                    '0' -> protocol = okhttp3.Protocol.HTTP_1_0
                    '1' -> protocol = okhttp3.Protocol.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }
                codeStart = 9
            } else if (statusLine.startsWith("ICY ")) {
                // NonStandard "ICY 200 OK"
                protocol = okhttp3.Protocol.HTTP_1_0
                codeStart = 4
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // Parse response code like "200".
            if (statusLine.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // Exactly three characters are parsed as the code, so "HTTP/1.1 20" fails the length
            // check and "HTTP/1.1 2x0 OK" fails parsing; both become ProtocolException.
            var code: Int
            try {
                code = Integer.parseInt(statusLine.substring(codeStart, codeStart + 3))
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // Parse an optional response message like "OK" in "HTTP/1.0 200 OK".
            var message = ""
            // A line ending right after the code, such as "HTTP/1.1 204", keeps the empty message;
            // otherwise the code must be followed by a space, so "HTTP/1.1 200OK" throws.
            if (statusLine.length > codeStart + 3) {
                if (statusLine[codeStart + 3] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                message = statusLine.substring(codeStart + 4)
            }
            return okhttp3.internal.http.StatusLine(protocol, code, message)
        }

        @kotlin.jvm.JvmStatic
        @Synchronized
        fun persistEvent(eventName: AccessTokenAppIdPair, value: r_2) {
            // When I5.a_2.b reports AreaShape's class, the call does nothing; any Throwable inside
            // is handed to I5.a_2.a instead of propagating.
            if (I5.a_2.b(AreaShape::class.java)) {
                return
            }

            try {
                val accessTokenAppIdPair: q_2 = E2.j_2.D()
                accessTokenAppIdPair.a(eventName, value.b())
                E2.j_2.E(accessTokenAppIdPair)
            } catch (e: Throwable) {
                I5.a_2.a(AreaShape::class.java, e)
            }
        }

        /**
         * Adds every key of eventsToPersist to a single object from E2.j_2.D() and passes it to
         * E2.j_2.E once, after the loop.
         */
        @Suppress("UNCHECKED_CAST")
        @kotlin.jvm.JvmStatic
        @Synchronized
        fun persistEvents(eventsToPersist: S4.t_2) {
            if (I5.a_2.b(AreaShape::class.java)) {
                return
            }

            try {
                val accessTokenAppIdPair: q_2 = E2.j_2.D()
                for (eventKey in eventsToPersist.e() as Set<AccessTokenAppIdPair>) {
                    // A key whose lookup gives null throws IllegalStateException, which the catch
                    // below hands to I5.a_2.a; E2.j_2.E is then never called, so none of the batch
                    // reaches it.
                    val events = eventsToPersist.b(eventKey)
                        ?: error("Required value was null.")
                    accessTokenAppIdPair.a(eventKey, events.b())
                }
                E2.j_2.E(accessTokenAppIdPair)
            } catch (e: Throwable) {
                I5.a_2.a(AreaShape::class.java, e)
            }
        }

        /**
         * Empty strings, empty maps and null are skipped; every other value, including an empty
         * list or 0, is stored. Example: "" and emptyMap() leave toMap unchanged, while
         * emptyList() is stored under key.
         */
        @Suppress("UNCHECKED_CAST", "ComplexRedundantLet")
        @kotlin.jvm.JvmStatic
        fun putIfNotEmpty(toMap: MutableMap<String, Any>, key: String, value: Any?) {
            when (value) {
                is String -> if (value.isNotEmpty()) toMap[key] = value
                is Map<*, *> -> if (value.isNotEmpty()) toMap[key] = value as Map<String, Any>
                else -> value?.let { toMap[key] = it }
            }
        }

        /**
         * Prunes a nested map and list structure in place. Removal happens before recursion, so a
         * child map emptied by the recursion stays in its parent: {"a": {"b": ""}} becomes {"a":
         * {}}. Lists are reordered with PayloadComparator and their elements cleaned, but no list
         * element is removed.
         */
        @Suppress("UNCHECKED_CAST")
        @kotlin.jvm.JvmStatic
        fun removeEmptyValues(mutable: Any?) {
            if (mutable == null) {
                return
            }
            if (mutable is MutableMap<*, *>) {
                val map = mutable as MutableMap<String, Any?>
                // filterValues builds a separate map, so removing keys while iterating it does not
                // touch the map being iterated.
                map.filterValues { value ->
                    when (value) {
                        null -> true
                        is Map<*, *> -> value.isEmpty()
                        is List<*> -> value.isEmpty()
                        is String -> value.isEmpty()
                        else -> false
                    }
                }.forEach { element ->
                    map.remove(element.key)
                }
                // Recurses into each remaining value; only maps and lists are changed, and other
                // values return at once.
                map.forEach { (_, value) -> removeEmptyValues(value) }
            } else if (mutable is MutableList<*>) {
                val list = mutable as MutableList<Any?>
                list.sortWith(PayloadComparator)
                list.forEach { value -> removeEmptyValues(value) }
            }
        }

        /**
         * Unchecked cast: a non-map argument throws ClassCastException, and null throws as well
         * because the target type is non-null.
         */
        @Suppress("UNCHECKED_CAST")
        @kotlin.jvm.JvmStatic
        fun asStringMap(any: Any?) = any as Map<String, Any?>

        @Suppress("UNCHECKED_CAST")
        @kotlin.jvm.JvmStatic
        fun toListOrNull(any: Any?): List<Any?>? {
            // A list is returned as it is, a map becomes the list of its values through
            // MapConversions.toList, and anything else, null included, gives null.
            return any as? List<Any?> ?: (any as? Map<Any?, Any?>)
                ?.let { map -> MapConversions.toList(map) { entry -> entry.value } }
        }

        /**
         * Pairs are added in argument order, so a later pair with the same key replaces an earlier
         * one.
         */
        @kotlin.jvm.JvmStatic
        fun toOrderedMap(vararg pairs: Pair<String, Any?>): PayloadMap {
            return PayloadMap().apply {
                putAll(pairs)
            }
        }

        @kotlin.jvm.JvmStatic
        fun toIndexedMap(list: List<Any?>): LinkedHashMap<String, Any?> {
            // Keys are 1-based positions in the input list, and skipped null or empty-string
            // entries still use up their position. Example: ["a", null, "c"] gives {"1": "a", "3":
            // "c"} in that order.
            return list.mapIndexedNotNull { index, value ->
                if (value == null || value == "") {
                    null
                } else {
                    (index + 1).toString() to value
                }
            }.toMap(LinkedHashMap())
        }

        @kotlin.jvm.JvmStatic
        fun splitString(rawValue: Any?, vararg strings: String): List<String> {
            // Anything other than a non-empty CharSequence gives an empty list. Splitting keeps
            // empty pieces, so "a," split on "," gives ["a", ""].
            return if (rawValue is CharSequence && rawValue.isNotEmpty()) {
                rawValue.split(*strings)
            } else {
                emptyList()
            }
        }

        @kotlin.jvm.JvmStatic
        fun logMessage(subsystem: LogSource, text: String, messageType: LogKind) {
            val logStore = LogConfig.sink
            val logEntry = LogEntry(messageType, text)

            // DEBUG entries are written only while LogConfig.verbose is set; every other kind is
            // always written.
            when (messageType) {
                LogKind.DEBUG -> if (LogConfig.verbose) {
                    logStore.write(logEntry)
                }
                else -> logStore.write(logEntry)
            }
        }

        @kotlin.jvm.JvmStatic
        fun isSuccessfulIntent(intent: Intent?): Boolean {
            // True only for a non-null intent that is not a direct-boot delivery and carries
            // google.c.a.e equal to "1"; a missing extras bundle gives false.
            return intent != null &&
                "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action &&
                "1" == intent.extras?.getString("google.c.a.e")
        }

        @kotlin.jvm.JvmStatic
        fun showFeedbackSheet(target: Fragment, data: Feedback) {
            // The sheet is attached to target's childFragmentManager, so it belongs to that
            // fragment; the feedback fields travel as the arg_animation, arg_title and arg_message
            // arguments.
            FeedbackBottomSheetFragment().apply {
                arguments = s5.i_2.j(
                    "arg_animation" to data.animation,
                    "arg_title" to data.title,
                    "arg_message" to data.message
                )
            }.show(
                target.childFragmentManager,
                "FeedbackBottomSheetFragment"
            )
        }

        @kotlin.jvm.JvmStatic
        fun setSuppressLayout(viewGroup: ViewGroup, suppress: Boolean) {
            // From Q on the call is made directly. Before Q it is tried until it throws
            // NoSuchMethodError once; suppressLayoutSupported then turns false and later calls on
            // those versions do nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                E2.F_2.b(viewGroup, suppress)
            } else if (suppressLayoutSupported) {
                try {
                    E2.F_2.b(viewGroup, suppress)
                } catch (e: NoSuchMethodError) {
                    suppressLayoutSupported = false
                }
            }
        }

        @kotlin.jvm.JvmStatic
        fun createDescriptionIntent(context: Context, title: String, description: Spanned?, reference: String?): Intent {
            // Title, description and reference go in as separate extras; a null description or
            // reference is stored as a null extra.
            val intent = T1_2.h(context, MoreDescriptionActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("description", description)
            intent.putExtra("reference", reference)
            return intent
        }

        @kotlin.jvm.JvmStatic
        fun fadeAnimatorSet(fadeEditors: List<View?>, start: Float, end: Float): AnimatorSet {
            return AnimatorSet().apply {
                // Setting the set's duration applies 150 ms to every child animator.
                duration = 150
                // Every view animates its alpha from start to end, all in parallel.
                playTogether(
                    fadeEditors.map { view ->
                        view?.let {
                            ObjectAnimator.ofFloat(
                                it,
                                "alpha",
                                start,
                                end
                            )
                        }
                    }
                )
            }
        }

        @kotlin.jvm.JvmStatic
        fun translationYAnimator(target: View, vararg values: Float): ObjectAnimator {
            // The values are the keyframes of translationY; a single value animates from the
            // view's current translationY to it.
            return ObjectAnimator.ofFloat(target, "translationY", *values)
        }

        @kotlin.jvm.JvmStatic
        fun animateViews(target: Array<View>, from: Int, to: Int, listener: AnimatorListenerAdapter) {
            // On each frame every view's layout height is set to the current value and a layout is
            // requested, so all target views resize together. The caller's listener is added
            // before start(), so it sees the start as well as the end.
            ValueAnimator.ofInt(from, to).run {
                interpolator = c2.a_2(1)
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    target.forEach { view ->
                        view.layoutParams.height = value
                        view.requestLayout()
                    }
                }
                addListener(listener)
                duration = 150
                start()
            }
        }

        @kotlin.jvm.JvmStatic
        fun clearItems(adapter: ListAdapter<*, *>) {
            // An adapter that is already empty is left alone, so no empty list is submitted
            // needlessly.
            if (adapter.itemCount > 0) {
                adapter.submitList(emptyList())
            }
        }

        @Suppress("UNCHECKED_CAST")
        @kotlin.jvm.JvmStatic
        suspend fun <T : Any> awaitListenableFuture(future: ListenableFuture<T>): T {
            // A future that is already done yields its value without suspending, and an
            // ExecutionException from that step is unwrapped so the caller sees the original
            // cause.
            try {
                if (future.isDone) {
                    return f1.f_2.l(future) as T
                }
            } catch (e: ExecutionException) {
                throw e.cause ?: KotlinNullPointerException()
            }

            // Otherwise the coroutine suspends; Jm.v_2 is registered on the future with cont and
            // runs on f1.j_2.INSTANCE, and U.A_2 is set up to run on cancellation.
            return suspendCancellableCoroutine { cont ->
                future.addListener(Jm.v_2(10, future, cont), f1.j_2.INSTANCE)
                cont.invokeOnCancellation(U.A_2(future, 9))
            }
        }

        /**
         * Sources in order: the "export_to_big_query" preference if it has been stored, then the
         * manifest meta-data flag delivery_metrics_exported_to_big_query_enabled, and false when
         * neither exists or the package lookup fails.
         */
        @kotlin.jvm.JvmStatic
        fun isBigQueryExportEnabled(): Boolean {
            try {
                j8.f_2.c()
            } catch (e: IllegalStateException) {
                Log.i(
                    "FirebaseMessaging",
                    "FirebaseApp has not being initialized. Device might be in direct boot mode. " +
                        "Skip exporting delivery metrics to Big Query"
                )
                return false
            }
            val firebaseApp = j8.f_2.c()
            firebaseApp.a()
            val context: Context = firebaseApp.a
            val sharedPreferences =
                context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
            // A stored preference overrides the manifest even when it is false.
            if (sharedPreferences.contains("export_to_big_query")) {
                return sharedPreferences.getBoolean(
                    "export_to_big_query",
                    false
                )
            }
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA; without it metaData is not filled in.
                    val applicationInfo: ApplicationInfo? =
                        packageManager.getApplicationInfo(context.packageName, 128)
                    if (applicationInfo != null && applicationInfo.metaData != null &&
                        applicationInfo.metaData.containsKey(
                            "delivery_metrics_exported_to_big_query_enabled"
                        )
                    ) {
                        return applicationInfo.metaData.getBoolean(
                            "delivery_metrics_exported_to_big_query_enabled",
                            false
                        )
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return false
        }

        @kotlin.jvm.JvmStatic
        fun configureDialogWindow(
            dialog: BaseActivity,
            @DrawableRes backgroundRes: Int? = null,
            animDuration: AnimSpeed = AnimSpeed.LONG
        ) {
            // requestFeature comes first because the platform rejects it once content has been
            // added to the window, so this must run before the dialog's content is set.
            dialog.window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
            // On R and later the window goes edge to edge and takes the optional background; below
            // R backgroundRes is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowStyle.makeEdgeToEdge(dialog)
                if (backgroundRes != null) {
                    dialog.window.setBackgroundDrawable(a.a_2.q(dialog, backgroundRes))
                }
            }
            // The window slides in from the bottom over animDuration's duration while
            // decelerating; the status and navigation bar backgrounds are excluded, so they stay
            // in place.
            dialog.window.enterTransition = Slide(Gravity.BOTTOM).apply {
                interpolator = DecelerateInterpolator()
                duration = animDuration.duration
                excludeTarget(android.R.id.statusBarBackground, true)
                excludeTarget(android.R.id.navigationBarBackground, true)
            }
        }

        @kotlin.jvm.JvmStatic
        fun getWindowSize(activity: Activity): WindowSize {
            // On R and later the size is the window bounds minus system bar insets, counted even
            // while the bars are hidden. Example: bounds of 1080 by 2400 with top 80 and bottom
            // 120 give a height of 2200. Older versions use the default display's metrics instead,
            // so the two branches need not agree on the same screen.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                val windowInsets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                val height = windowMetrics.bounds.height() - windowInsets.bottom - windowInsets.top
                val width = windowMetrics.bounds.width() - windowInsets.left - windowInsets.right
                WindowSize(width, height)
            } else {
                val outMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getMetrics(outMetrics)
                WindowSize(outMetrics.widthPixels, outMetrics.heightPixels)
            }
        }

        // packs the raw bits of two floats into one long, the first in the high half
        @kotlin.jvm.JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The mask keeps the low half free of sign extension: without it a negative second
            // value such as -1f would fill the high 32 bits with ones. Example: packFloats(1f, 2f)
            // is 0x3F80000040000000.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Searches the semantics tree under fromNode depth first, with an explicit stack filled
         * from g(false, false). Each scrollable node found is reported once with depth + 1 and
         * searched recursively at that depth instead of being pushed, so its descendants are
         * reported one level deeper.
         */
        @kotlin.jvm.JvmStatic
        fun collectScrollableCandidates(fromNode: androidx.compose.ui.semantics.SemanticsNode, depth: Int, onCandidate: L0.k_2) {
            val nodes = W.d_2(arrayOfNulls<androidx.compose.ui.semantics.SemanticsNode>(16))
            nodes.d(nodes.c, fromNode.g(false, false))
            // Pops the most recently pushed node, so the last child pushed is visited first.
            while (nodes.l()) {
                val node = nodes.n(nodes.c - 1) as androidx.compose.ui.semantics.SemanticsNode
                // Nodes rejected by N_2.z are skipped together with their whole subtree, as are
                // nodes whose properties contain M0.q_2.i.
                if (!N_2.z(node)) {
                    continue
                }
                val config = node.d
                val properties = config.a
                if (properties.containsKey(M0.q_2.i)) {
                    continue
                }
                val coordinator = node.c()
                    ?: xm.d_2.R("Expected semantics node to have a coordinator.")
                val bounds = t1_2.y(d0_2.e(coordinator))
                // Nodes whose bounds fail this check are neither reported nor descended into.
                if (bounds.a < bounds.c && bounds.b < bounds.d) {
                    val scrollAction = config.a[M0.i_2.e] as Function2<*, *, *>?
                    val scrollRange = properties[M0.q_2.p] as androidx.compose.ui.semantics.ScrollAxisRange?
                    if (scrollAction != null && scrollRange != null &&
                        ((scrollRange.b as Function0<*>).invoke() as Number).toFloat() > 0.0f
                    ) {
                        // Reached only with a scroll action and a range whose b() value is above
                        // 0.
                        val childDepth = depth + 1
                        onCandidate.invoke(L0.m(node, childDepth, bounds, coordinator))
                        collectScrollableCandidates(node, childDepth, onCandidate)
                        continue
                    }
                    // Nodes with valid bounds that are not reported pass their children on to the
                    // stack.
                    nodes.d(nodes.c, node.g(false, false))
                }
            }
        }

        /**
         * Returns O0.J_2.b as soon as either rectangle gives that value, so the end rectangle is
         * not queried when the start one fails.
         */
        @kotlin.jvm.JvmStatic
        fun rangeBetweenRects(state: M.f0_2, startRect: androidx.compose.ui.geometry.Rect, endRect: androidx.compose.ui.geometry.Rect, granularity: Int): Long {
            val startRange = rangeInRect(state, startRect, granularity)
            if (O0.J_2.b(startRange)) {
                return O0.J_2.b
            }
            val endRange = rangeInRect(state, endRect, granularity)
            if (O0.J_2.b(endRange)) {
                return O0.J_2.b
            }
            // The start comes from the high 32 bits of the first range and the end from the low 32
            // bits of the second. Example: ranges whose halves hold 3 and 7, and 10 and 15, give
            // start 3 and end 15.
            val start = (startRange shr 32).toInt()
            val end = (endRange and 0xffffffffL).toInt()
            return v5.k_2.b(minOf(start, start), maxOf(end, end))
        }

        @kotlin.jvm.JvmStatic
        fun hasDirectionChangeAt(layout: androidx.compose.ui.text.TextLayoutResult, offset: Int): Boolean {
            // The comparison depends on whether offset equals j(line) or f(line, false): otherwise
            // a(offset) is compared with a(offset - 1), and at either of those offsets k(offset)
            // is compared with a(offset), so offset - 1 is read only away from them.
            val line = layout.g(offset)
            return if (offset != layout.j(line) && offset != layout.f(line, false)) {
                layout.a(offset) != layout.a(offset - 1)
            } else {
                layout.k(offset) != layout.a(offset)
            }
        }

        // returns -1 when the position lies outside the line it falls on, tolerance included
        @kotlin.jvm.JvmStatic
        fun lineIndexAt(paragraph: androidx.compose.ui.text.MultiParagraph, position: Long, viewConfiguration: ViewConfiguration?): Int {
            // A null viewConfiguration means zero tolerance; otherwise g() widens each of the four
            // bounds below by the same amount.
            val tolerance = viewConfiguration?.g() ?: 0.0f
            val line = paragraph.c(m0.c_2.f(position))
            if (m0.c_2.f(position) < paragraph.d(line) - tolerance ||
                m0.c_2.f(position) > paragraph.b(line) + tolerance ||
                m0.c_2.e(position) < -tolerance ||
                m0.c_2.e(position) > paragraph.d + tolerance
            ) {
                return -1
            }
            return line
        }

        @kotlin.jvm.JvmStatic
        fun rangeInRect(state: M.f0_2, rect: androidx.compose.ui.geometry.Rect, granularity: Int): Long {
            // A missing layout or missing coordinates gives O0.J_2.b; otherwise rect is shifted by
            // coordinates.H(0L) before the paragraph is queried with granularity.
            val layout = state.d()
            val paragraph = if (layout != null) layout.a.b else null
            val coordinates = state.c()
            if (paragraph != null && coordinates != null) {
                return paragraph.f(rect.i(coordinates.H(0L)), granularity, O0.F_2.b)
            }
            return O0.J_2.b
        }

        @Composable
        @kotlin.jvm.JvmStatic
        fun FadingItemsBox(modifier: Modifier) {
            // The state object is created once per composition position; its a starts non-null, so
            // the block below runs on the first composition after creation and then clears it.
            val state = remember {
                R.g0_2().apply {
                    a = Any()
                    b = ArrayList()
                }
            }
            val items = state.b
            if (state.a != null) {
                state.a = null
                val keys = items.map { null }.toMutableList()
                if (!keys.contains(null)) {
                    keys.add(null)
                }
                items.clear()
                for (key in keys.filterNotNull()) {
                    // no key is ever of the item data type
                    throw ClassCastException()
                }
            }
            Box(modifier) {
                // Storing the current recompose scope in state lets holders of state invalidate
                // this Box's content.
                state.c = currentRecomposeScope
                for (item in items) {
                    key(null) {
                        item.a(R.H_2(2, 12))
                    }
                }
            }
        }

        @Composable
        @kotlin.jvm.JvmStatic
        fun MessageHost(hostState: androidx.compose.material.SnackbarHostState) {
            if (hostState.a.value != null) {
                throw ClassCastException()
            }
            val accessibilityManager = LocalAccessibilityManager.current
            LaunchedEffect(null) {
                // the host never holds data here, so nothing waits to be dismissed
            }
            if (hostState.a.value != null) {
                throw ClassCastException()
            }
            FadingItemsBox(Modifier)
        }

        @Composable
        @kotlin.jvm.JvmStatic
        fun TallSkeletonBubble(modifier: Modifier) {
            // The tall bubble has a fixed 144 dp height and the expanded content; the short one
            // keeps its content's own height.
            SkeletonBubble(modifier.height(144.dp), SkeletonContent.expanded)
        }

        @Composable
        @kotlin.jvm.JvmStatic
        fun ShortSkeletonBubble(modifier: Modifier) {
            SkeletonBubble(modifier, SkeletonContent.compact)
        }

        @Composable
        @kotlin.jvm.JvmStatic
        fun SkeletonList(modifier: Modifier = Modifier) {
            // Five placeholder bubbles at 80 percent width, aligned end, start, start, end, start,
            // with rowGap between them.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.listTop)
                    .padding(horizontal = Spacing.standard)
            ) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    ShortSkeletonBubble(Modifier.fillMaxWidth(0.8f))
                }
                Spacer(Modifier.height(Spacing.rowGap))
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                    ShortSkeletonBubble(Modifier.fillMaxWidth(0.8f))
                }
                Spacer(Modifier.height(Spacing.rowGap))
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                    TallSkeletonBubble(Modifier.fillMaxWidth(0.8f))
                }
                Spacer(Modifier.height(Spacing.rowGap))
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    TallSkeletonBubble(Modifier.fillMaxWidth(0.8f))
                }
                Spacer(Modifier.height(Spacing.rowGap))
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                    ShortSkeletonBubble(Modifier.fillMaxWidth(0.8f))
                }
            }
        }

        @Composable
        @kotlin.jvm.JvmStatic
        fun SkeletonBubble(modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
            // clip comes before background so the rounded corners apply to the fill;
            // RectangleShape is enough because the clip already rounds it, and padding after the
            // background insets the content inside the filled area.
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(Corners.bubble))
                    .background(LocalAppColors.current.placeholder.copy(alpha = 0.1f), RectangleShape)
                    .padding(horizontal = Spacing.standard, vertical = Spacing.bubbleVertical)
            ) {
                content()
            }
        }

        @Composable
        @kotlin.jvm.JvmStatic
        fun SkeletonLine(modifier: Modifier) {
            // The line's fill uses twice the alpha of SkeletonBubble's fill, 0.2 against 0.1, and
            // its height is Spacing.standard.
            Box(
                modifier
                    .height(Spacing.standard)
                    .background(LocalAppColors.current.placeholder.copy(alpha = 0.2f), RectangleShape)
            )
        }

        @Composable
        @kotlin.jvm.JvmStatic
        fun HighlightedText(text: String, highlighted: Boolean, modifier: Modifier = Modifier) {
            // Content alpha is applied to the modifier; the color is the app's accent when
            // highlighted and the current text style's color otherwise.
            val textModifier = modifier.alpha(LocalContentAlpha.current)
            val color = if (highlighted) {
                LocalAppColors.current.accent
            } else {
                LocalTextStyle.current.color
            }
            z1_2.c(text, textModifier, color, TextOverflow.Ellipsis, 1)
        }
    }
}
