package com.google.firebase.messaging

import com.google.android.gms.tasks.Task

/**
 * Subscribes the app's messaging instance ([messaging]) to topics, as the compiled code names the
 * topics subscriber (Firebase keeps its own to its package).
 */
class E_2(private val messaging: FirebaseMessaging) {

    /** Subscribes to [topic]; the task completes once the server has it. */
    fun subscribeToTopic(topic: String): Task<Void> = messaging.subscribeToTopic(topic)

    /** Unsubscribes from [topic]; the task completes once the server has it. */
    fun unsubscribeFromTopic(topic: String): Task<Void> = messaging.unsubscribeFromTopic(topic)
}
