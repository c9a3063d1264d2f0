package app.config

import android.content.Context
import android.content.res.Configuration

/** Reads of a context's current device configuration. */
object ContextExt {

    /** The configuration (locales, screen size, night mode, ...) of [context]'s resources. */
    @JvmStatic
    fun configuration(context: Context): Configuration = context.resources.configuration
}
