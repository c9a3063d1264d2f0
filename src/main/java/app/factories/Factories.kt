package app.factories

import android.content.Context
import app.analytics2.AnalyticsManager
import app.config.AppConfig
import app.continuations.PageRepository
import app.continuations.RenveLioRepository
import app.login2.UserManager
import io.sentry.internal.debugmeta.c_2

/**
 * Builds the helpers that the screens built without Hilt share.
 */
object Factories {
    /** Reports the errors of a screen, with [context] for the app's details. */
    fun errorReporter(context: Context): c_2 = c_2(context.applicationContext)

    /**
     * The analytics manager of a saved ads screen. Events go through the app-wide manager, whose
     * trackers read the collections, the account and the saved ads themselves.
     */
    @Suppress("UNUSED_PARAMETER")
    fun analyticsManager(
        collections: RenveLioRepository,
        account: UserManager,
        config: AppConfig,
        savedAds: PageRepository,
        fromNotification: Boolean,
    ): AnalyticsManager = AnalyticsManager.instance
}
