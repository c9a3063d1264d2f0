package permissions

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Permission checks.
 */
object PermissionChecks {

    /**
     * Whether [context] holds [permission]: [android.content.pm.PackageManager.PERMISSION_GRANTED]
     * (0) or PERMISSION_DENIED (-1).
     */
    @JvmStatic
    fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
