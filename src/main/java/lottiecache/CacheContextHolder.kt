package lottiecache

import android.content.Context

/** The application context the Lottie network cache keeps its files under. */
class CacheContextHolder(context: Context) {

    /** The application context, so the cache never holds on to an activity. */
    @JvmField
    val context: Context = context.applicationContext ?: context
}
