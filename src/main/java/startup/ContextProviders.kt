package startup

import android.content.Context
import app.config.AppConfig
import app.login2.UserManager
import app.sync2.SyncScheduler
import androidx.work.WorkManager

/**
 * Builds the application-wide objects that need only the context.
 */
object ContextProviders {

    /** The scheduler of the ad sync, over the app's WorkManager. */
    @JvmStatic
    fun provide(context: Context): SyncScheduler =
        SyncScheduler(AppConfig.get(), UserManager(context), WorkManager.getInstance(context))
}
