/*
 * Handles the buttons of the home screen's dialogs. The kind, fixed at construction, picks which
 * action onClick runs.
 */
package app.home

import T7.i
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import com.google.android.material.snackbar.Snackbar
import common.CompositeDelegate
import it.mivenia.android.R
import logging.Logger
import settings.SettingsIntents
import ui.NavigationIdle

class DialogClickListener(
    val fragment: HomeFragment,
    val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Kind 0 resets the view model's navigation flow to NavigationIdle. Kind 1 shows the
        // blocked-user message in a snackbar. Any other kind opens the app's system settings.
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.navigationFlow.m(null, NavigationIdle)
            }
            1 -> {
                // The dialog is cancelled before the snackbar is made on the fragment's root view.
                // The duration 0 passed to make is Snackbar.LENGTH_LONG.
                dialog.cancel()
                val root = fragment.binding.root
                val snackbar = Snackbar.make(root, root.resources.getText(R.string.user_blocked_message), 0)
                val snackbarView = snackbar.i
                val delegate = CompositeDelegate(snackbar, snackbarView)
                delegate.configure(2)
                delegate.show()
            }
            else -> {
                try {
                    val context = fragment.requireContext()
                    fragment.startActivity(SettingsIntents.create(context))
                } catch (ex: ActivityNotFoundException) {
                    Logger.error("SelectLocalityActivity", "Cannot open app's settings activity", ex)
                }
            }
        }
    }
}
