package rater

import android.app.Service
import android.content.Context
import android.content.SharedPreferences
import common.Checks
import app.usecase.AppServiceLocator

class AppRaterPreferences {

    /**
     * Holds whatever context the chosen constructor supplied; the Service constructor keeps only
     * the application context.
     */
    val context: Context

    /** The same context, under the name the rater's launch-date writer reads. */
    val appContext: Context get() = context

    /**
     * The flag argument is not used.
     */
    constructor(context: Context, flag: Boolean) {
        this.context = context
    }

    constructor(service: Service) {
        // Both the service and its application context are checked before being stored.
        Checks.checkNotNull(service)
        val applicationContext = service.applicationContext
        Checks.checkNotNull(applicationContext)
        context = applicationContext
    }

    constructor(context: Context) {
        this.context = context
    }

    companion object {

        // Suffixes the key with the first two dot-separated parts of the version, joined by "_"
        @JvmStatic
        fun buildPrefKey(key: String): String {
            // For example, a version "4.12.3" with key "rate" gives "rate_4_12"; a version without
            // dots is appended whole.
            val version = AppServiceLocator.config.versionName()
            val versionParts = version.split(".")
            return "${key}_${if (versionParts.size > 1) versionParts.subList(0, 2).joinToString("_") else version}"
        }

        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("app_rater_pref", Context.MODE_PRIVATE)
    }
}
