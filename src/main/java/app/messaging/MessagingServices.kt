package app.messaging

import app.concurrency.ActivityNavigator
import app.helpers.MessagingConfig
import app.user.repository.MessagingRepositoryImpl
import messaging.request.MessagingApi

/** Builds the messaging service the thread screens send and read messages through. */
object MessagingServices {

    /** The messaging settings the app starts with. */
    fun defaultConfig(): MessagingConfig = MessagingConfig()

    /**
     * The messaging service on the messaging API of the app's Retrofit instance. [config] holds no
     * settings of its own yet, so every service is built as the default one.
     */
    @Suppress("UNUSED_PARAMETER")
    fun create(config: MessagingConfig): MessagingRepositoryImpl =
        ActivityNavigator.createMessagingRepository(ActivityNavigator.createMessagingApi())

    /** The messaging service over [source], the messaging API a screen was given. */
    fun forSource(source: MessagingApi): MessagingRepositoryImpl = ActivityNavigator.createMessagingRepository(source)
}
