/*
 * Turns Firebase data messages into grouped Android notifications. onMessageReceived reads the
 * message's data map and acts only when "s" splits into exactly three search params. In that case
 * it decodes the optional JSON image and text payloads, builds the display texts and hands a
 * PushNotification to showNotification. That method builds a group summary and a child
 * notification whose intent comes from SwitchCallable, optionally with a downloaded picture, and
 * posts the child before the summary.
 */
package app.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.fenrorix.android.FenroRixApplication
import com.fenrorix.android.R
import config.AppConfigHolder
import extensions.notificationManager
import app.handlers.DispatchHandler
import app.dispatch5.SwitchCallable
import io.sentry.config.imageLoader
import kotlin.random.Random
import logging.Logger
import pushnotification.ImageNotification
import pushnotification.PushMessageHandler
import pushnotification.PushNotification
import pushnotification.PushUi
import pushnotification.TextNotification
import serialization.config.JsonConfig
import state.AppStateHolder
import theme.colorFor

class FcmPushHandler(private val context: FenroRixApplication) : PushMessageHandler {

    override fun sendRegistrationToServer(token: String) {
        Logger.debug("PushUtil", "sendRegistrationToServer")
        AppStateHolder.pushService.registerToken(token)
    }

    /**
     * Returns false only when the data map is null, and a target that is not a RemoteMessage
     * throws ClassCastException at the cast. An empty map, a missing "s" or a malformed "s" still
     * returns true but posts nothing.
     */
    override fun onMessageReceived(remoteMessage: DispatchHandler): Boolean {
        val data = (remoteMessage.target as RemoteMessage).data ?: return false

        Logger.debug("FcmService", "data: %s", data)

        val context: Context = context
        Logger.debug("FcmService", "data: %s", data)

        var pushNotification: PushNotification? = null

        if (!data.isEmpty()) {
            val message = data["message"] ?: ""
            val defaultTitle: String = app.usecase.AppServiceLocator.config().appName()
            val s = data["s"]
            val pushId = data["push_id"] ?: ""
            if (s != null) {
                // "s" carries three comma-separated search params, optionally wrapped in brackets
                val sParams = s.replace(Regex("[\\[\\]]"), "")
                    .split(',')
                // For example, "[42,7,900]" loses its brackets and splits into ["42","7","900"],
                // giving searchId 42 and timestamp 900; the middle value is unused. An empty or
                // two-part value fails this check, is logged and yields no notification.
                val isValid = sParams.size == 3
                if (!isValid)
                    Logger.errorWithList("FcmService", "Failed to get the search params from the notification.", null, listOf(s))

                val sParamsNullable = if (isValid) sParams else null

                if (sParamsNullable != null) {
                    val searchId = sParamsNullable[0]
                    val timestamp = sParamsNullable[2]

                    Logger.warn("FcmService", "Sending notification")
                    Logger.warn("FcmService", "Search ID: %s", searchId)
                    Logger.warn("FcmService", "Search TIMESTAMP: %s", timestamp)

                    // A missing "i" key makes this decode the empty string, which throws, so the
                    // image is left out; a malformed payload is handled the same way.
                    val imageNotification = try {
                        JsonConfig.json.decodeFromString(ImageNotification.serializer(), data["i"] ?: "")
                    } catch (ignore: Exception) {
                        null
                    }

                    val textNotification = try {
                        JsonConfig.json.decodeFromString(TextNotification.serializer(), data["text"] ?: "")
                    } catch (ignore: Exception) {
                        null
                    }

                    // A parsable "text" payload supplies the title and body. Otherwise the app
                    // name from the config stands in for the title and the raw "message" (empty if
                    // absent) for the body. The image URL is attached in both cases.
                    val pushUi = textNotification?.let {
                        PushUi(
                            it.title,
                            it.body,
                            defaultTitle,
                            "${it.title} ${it.body}",
                            imageNotification?.imageUrl
                        )
                    } ?: PushUi(defaultTitle, message, defaultTitle, message, imageNotification?.imageUrl)

                    Logger.warn("FcmService", "Search NOTIF TITLE: %s", pushUi.contentTitle)
                    Logger.warn("FcmService", "Search NOTIF MESSAGE: %s", pushUi.contentText)

                    pushNotification = PushNotification(pushUi, pushId, searchId, timestamp)
                }
            }
        }

        if (pushNotification != null) {
            showNotification(context, pushNotification)
        }

        return true
    }

    private fun showNotification(context: Context, pushNotification: PushNotification) {
        Logger.debug("FcmService", "Posting notification")

        val imageLoader = context.imageLoader()

        // The child intent is built only when this lambda is invoked below, and its result is cast
        // to Intent, so any other type throws ClassCastException.
        val getIntentBlock = {
            SwitchCallable(25, context, pushNotification).invoke() as Intent
        }

        val pushUi = pushNotification.pushUi
        val contentTitle = pushUi.contentTitle

        // The summary's intent carries the searchId under "are_grouped_notification" and a flag
        // asking the target to start the search from a push.
        val intent = AppStateHolder.pushIntentManager.createIntent(context).apply {
            putExtra("are_grouped_notification", pushNotification.searchId)
            putExtra("arg_start_search_from_push", true)
        }

        // Summary notification of the "ads" group
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.Theme_Search)
        // The summary uses request code 1 and the child uses 0. With FLAG_UPDATE_CURRENT, a later
        // push whose intent matches an earlier one under the same code updates the extras that the
        // earlier PendingIntent delivers. FLAG_IMMUTABLE keeps senders from changing it.
        val pendingIntent = PendingIntent.getActivity(contextThemeWrapper, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // With GROUP_ALERT_CHILDREN the summary stays silent and only child notifications alert.
        val groupNotification = NotificationCompat.Builder(contextThemeWrapper, "indomio_default_notification_channel")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(contentTitle)
            .setContentIntent(pendingIntent)
            .setColor(contextThemeWrapper.colorFor())
            .setGroup("ads")
            .setGroupSummary(true)
            .setAutoCancel(true)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            .build()

        val notificationIntent = getIntentBlock.invoke()
        val pushIntentWrapper = ContextThemeWrapper(context, R.style.Theme_Search)
        // The child's intent carries its own search (id, time and push id), the summary the group.
        val pi = PendingIntent.getActivity(pushIntentWrapper, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(pushIntentWrapper, "indomio_default_notification_channel")
            .setContentTitle(contentTitle)
            .setContentText(pushUi.contentText)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setNumber(1)
            .setColor(pushIntentWrapper.colorFor())
            .setContentIntent(pi)
            .setAutoCancel(true)
            .setGroup("ads")

        val imageUrl = pushUi.imageUrl
        // A null or blank URL skips loading, which leaves the large icon empty and selects the
        // big-text style below.
        val image = if (!imageUrl.isNullOrBlank()) {
            imageLoader.loadBitmap(imageUrl)
        } else null

        builder.setLargeIcon(image)

        val notification = if (image == null) {
            builder.setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(contentTitle).bigText(pushUi.contentText))
                .build()
        } else {
            // Passing null to bigLargeIcon hides the large icon in the expanded view, so only the
            // big picture shows.
            builder.setStyle(NotificationCompat.BigPictureStyle().setBigContentTitle(contentTitle).setSummaryText(pushUi.contentText).bigPicture(image).bigLargeIcon(null as Bitmap?))
                .build()
        }

        // The child is posted first under a random id from 0 to 999, so a new push can reuse an id
        // and replace an older notification. The summary always uses id 100, so each push reposts
        // the same group summary.
        context.notificationManager().apply {
            notify(Random.nextInt(1000), notification)
            notify(100, groupNotification)
        }
    }
}
