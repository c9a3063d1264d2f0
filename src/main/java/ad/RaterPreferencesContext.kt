package ad

import android.content.Context
import rater.AppRaterPreferences

/** The context the rater preferences are read from: the one the preferences were built with. */
internal val AppRaterPreferences.appContext: Context
    get() = context
