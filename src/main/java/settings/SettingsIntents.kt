package settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Intents that open the system settings.
 */
object SettingsIntents {

    /** Opens the app's page in the system settings, where the user can grant permissions. */
    @JvmStatic
    fun create(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
