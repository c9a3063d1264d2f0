package app.compat

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat

/** Intent and permission helpers that work on every supported Android release. */
object IntentExtras {
    /** The parcelable extra of type [clazz] stored under [name], or null (also for a null [intent]). */
    @JvmStatic
    fun <T : Parcelable> getParcelableExtra(intent: Intent?, name: String, clazz: Class<T>): T? =
        if (intent == null) null else IntentCompat.getParcelableExtra(intent, name, clazz)

    /** Whether [permission] is granted to the app, as PackageManager's PERMISSION_ constants. */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
