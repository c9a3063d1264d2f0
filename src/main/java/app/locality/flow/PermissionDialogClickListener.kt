/*
 * Handles clicks in a dialog of SelectLocalityActivity, with kind choosing the action; the index
 * of the clicked button is not read. Kind 0 cancels the dialog and shows the generic location
 * permission error in a snackbar anchored to the activity's fragment container, then passes it to
 * DataHolder to style and dismiss. Any other kind opens the app's settings screen. If no activity
 * can handle that intent, the failure is logged instead of crashing.
 */
package app.locality.flow

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import com.google.android.material.snackbar.Snackbar
import it.mivenia.android.R
import it.mivenia.android.core.databinding.ActivitySelectLocalityBinding
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import app.core.DataHolder
import app.logging2.Logger3
import app.util3.ContextUtils

class PermissionDialogClickListener(
    private val activity: SelectLocalityActivity,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                dialog.cancel()
                // The cast requires the activity's binding to be an ActivitySelectLocalityBinding
                // and throws ClassCastException otherwise.
                val rootView = (activity.binding as ActivitySelectLocalityBinding).fragmentContainer
                val snackbar = Snackbar.make(
                    rootView,
                    rootView.resources.getText(R.string.location_permission_generic_error),
                    0
                )
                val snackbarView = snackbar.view
                val holder = DataHolder(snackbar, snackbarView)
                holder.applySnackbarStyle(2)
                holder.dismissSnackbar()
            }
            else -> {
                try {
                    activity.startActivity(ContextUtils.appSettingsIntent(activity))
                } catch (e: ActivityNotFoundException) {
                    Logger3.error("SelectLocalityActivity", "Cannot open app's settings activity", e)
                }
            }
        }
    }
}
