package io.sentry.android.core

import android.content.Context
import io.sentry.ILogger
import io.sentry.Sentry

/**
 * Starts the Sentry SDK for the app.
 */
object X_2 {

    /**
     * Initializes Sentry with [logger] for the SDK's own messages and [configuration] applied to
     * the Android options.
     */
    @JvmStatic
    fun b(context: Context, logger: ILogger, configuration: Sentry.OptionsConfiguration<SentryAndroidOptions>) {
        SentryAndroid.init(context, logger, configuration)
    }
}
