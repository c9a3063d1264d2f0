package X8

import com.google.firebase.messaging.reporting.MessagingClientEvent
import com.google.firebase.messaging.reporting.MessagingClientEventExtension

/*
 * Firebase Messaging delivery-metrics event types under the names used by the export code.
 */

/** One message delivery event for Big Query export. */
typealias d_2 = MessagingClientEvent

/**
 * A delivery event of an Android app for a received message (event type MESSAGE_DELIVERED).
 */
fun d_2(
    projectNumber: Long,
    messageId: String,
    instanceId: String?,
    messageType: MessagingClientEvent.MessageType,
    packageName: String,
    collapseKey: String,
    priority: Int,
    ttl: Int,
    topic: String,
    analyticsLabel: String,
    composerLabel: String,
): MessagingClientEvent {
    val builder = MessagingClientEvent.newBuilder()
        .setProjectNumber(projectNumber)
        .setMessageId(messageId)
        .setMessageType(messageType)
        .setSdkPlatform(MessagingClientEvent.SDKPlatform.ANDROID)
        .setPackageName(packageName)
        .setCollapseKey(collapseKey)
        .setPriority(priority)
        .setTtl(ttl)
        .setTopic(topic)
        .setEvent(MessagingClientEvent.Event.MESSAGE_DELIVERED)
        .setAnalyticsLabel(analyticsLabel)
        .setComposerLabel(composerLabel)
    if (instanceId != null) {
        builder.setInstanceId(instanceId)
    }
    return builder.build()
}

/** [event] wrapped for the transport. */
fun e_2(event: MessagingClientEvent): MessagingClientEventExtension =
    MessagingClientEventExtension.newBuilder().setMessagingClientEvent(event).build()
