package app.navigation

import android.content.Context
import app.delegate.BatchSizer
import app.di.AppComponent2
import channels.ChannelFactory
import components.GeneratedComponentOwner
import helpers.ResultHelper
import io.sentry.internal.debugmeta.c_2
import search.repository.SearchRepository

/*
 * Calls of [MainActivityCallbacks] that the classes they are called on do not declare.
 */

/** The debug meta holder of [context], that the main screen's view model and use cases share. */
internal fun ResultHelper.debugMeta(context: Context): c_2 = c_2(context)

/**
 * The saved searches of the application, that the main screen follows; the application
 * component's instance, which runs its work on its own dispatchers (so [dispatchers] is not read).
 */
@Suppress("UNUSED_PARAMETER")
internal fun ChannelFactory.searchChannel(context: Context, dispatchers: BatchSizer): SearchRepository =
    ((context.applicationContext as GeneratedComponentOwner).generatedComponent() as AppComponent2)
        .provideSyncService()
