package repositories

import android.content.Context
import app.delegate.BatchSizer
import app.messaging.MessagingServices
import app.helpers.MessagingConfig
import app.user.repository.MessagingRepositoryImpl
import preferences.NotificationPreferences
import search.repository.SearchRepository

/** The repositories the profile menu works with, built for [Context]'s app. */
object RepositoryProvider {

    /** The user's conversations, for the menu's messages entry. */
    @Suppress("UNUSED_PARAMETER")
    fun provideMessagesRepository(context: Context, dispatchers: BatchSizer): MessagingRepositoryImpl =
        MessagingServices.create(MessagingConfig())

    /** The searches and ads of the user, for the menu's saved searches and published ads entries. */
    fun provideSearchRepository(context: Context, dispatchers: BatchSizer): SearchRepository =
        app.factory.ChannelFactory.createSearchRepository(context, dispatchers)

    /** Whether the user lets the app notify, for the menu's notifications entry. */
    fun provideNotificationsRepository(context: Context): NotificationPreferences = NotificationPreferences(context)
}
