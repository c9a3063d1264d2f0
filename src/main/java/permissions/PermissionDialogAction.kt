package permissions

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * The positive button of a permission rationale dialog; [kind] tells which permission: 4 is the
 * location search's precise location, asked again of [target] (the fragment). Any other kind
 * opens the app's system settings page, where the user can grant it.
 */
class PermissionDialogAction(val kind: Int, val context: Context, val target: Any?) : DialogInterface.OnClickListener {

    @Suppress("DEPRECATION")
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (kind == 4 && target is Fragment) {
            target.requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"), kind)
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
