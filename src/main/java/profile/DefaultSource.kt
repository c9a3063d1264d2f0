package profile

import android.content.DialogInterface

/**
 * Button listener of the profile dialogs. Kind 0 cancels the country change: the consent state
 * goes back to hidden, which dismisses the dialog. Any other kind confirms the logout, which runs
 * in the view model's scope so that it outlives the dialog.
 */
class DefaultSource(private val fragment: ProfileFragment, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> viewModel.mutableConsentState.value = Hidden
            else -> viewModel.logout()
        }
    }
}
