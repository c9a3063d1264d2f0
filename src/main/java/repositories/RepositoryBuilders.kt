package repositories

import android.content.Context
import app.animation.ConfigStore

/**
 * Sources the sync worker takes besides the repositories.
 */
object RepositoryBuilders {

    /**
     * The device's push registration token as the sync sends it along with the saved searches,
     * the same token source the application's messaging set-up reads.
     */
    @JvmStatic
    fun searchPreferences(context: Context): ConfigStore = ConfigStore(context, 17, 0.toByte())
}
