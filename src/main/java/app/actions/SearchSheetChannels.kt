package app.actions

import android.content.Context
import app.delegate.BatchSizer
import channels.ChannelFactory

/*
 * The alerts sources under the names the update search sheet builds them by.
 */

/**
 * The source of the saved searches' alerts: the saved searches repository of the application
 * (alerts are set on saved searches), made as the saved searches list makes it.
 */
fun ChannelFactory.createAlertsSource(context: Context, batchSizer: BatchSizer) =
    app.factory.ChannelFactory.createSearchRepository(context, batchSizer)

/** The application's settings (its configuration, as the locator holds it). */
@Suppress("UNUSED_PARAMETER")
fun ChannelFactory.createSettings(context: Context): app.config.AppConfig =
    app.usecase.AppServiceLocator.config
