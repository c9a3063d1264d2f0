/*
 * Shows a non-cancellable progress dialog over an activity and dismisses it. It does this through
 * the HomeCallbacks pair onNavigate and onRefresh, which showProgress and hideProgress forward to.
 * The dialog uses the titled layout when titleRes is set and the untitled layout otherwise.
 */
package app.main

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import it.mivenia.android.R

class ProgressDialogController(
    private val titleRes: Int?
) : HomeCallbacks {

    private var dialog: AlertDialog? = null

    /** Shows the progress dialog over [activity], as a navigation does. */
    fun showProgress(activity: AppCompatActivity) {
        onNavigate(activity)
    }

    /** Hides the progress dialog, as a refresh does. */
    fun hideProgress() {
        onRefresh()
    }

    override fun onRefresh() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun onNavigate(activity: ComponentActivity) {
        // The dialog is shown only while the activity is at least STARTED; before that or after a
        // stop, the call changes nothing.
        val shouldShow = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

        // The dialog is built on the first qualifying call only; a dismissed dialog stays in the
        // field and the check below shows it again.
        if (shouldShow && dialog == null) {
            dialog = with(MaterialAlertDialogBuilder(activity)) {
                setCancelable(false)
                titleRes?.let {
                    setTitle(it)
                    setView(R.layout.progress_dialog_custom_title)
                } ?: run {
                    setView(R.layout.progress_dialog_custom_no_title)
                }
                create()
            }
        }

        // An already showing dialog is not shown again, so repeated calls do not stack dialogs.
        if (shouldShow && dialog?.isShowing == false) {
            dialog?.show()
        }
    }
}
