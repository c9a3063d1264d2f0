package io.sentry.android.core

import android.content.Context

/**
 * The device information of Sentry's Android events, as the compiled code names its loader: it
 * is read once for the application of a context.
 */
object G_2 {

    /** The device information for [context] under [options] (Sentry's DeviceInfoUtil). */
    @JvmStatic
    fun c(context: Context, options: SentryAndroidOptions): DeviceInfoUtil = DeviceInfoUtil.getInstance(context, options)
}
