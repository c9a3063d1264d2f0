/*
 * Routes clicks on the language step. Action 0 moves the onboarding view model to its next page.
 * Any other action launches the fragment's picker launcher with an intent built from the
 * fragment's context.
 */
package app.ui.language

import android.view.View
import app.math2.PickerIntents
import app.concurrency.ActivityNavigator
import app.picker.PickerResultInput

internal class LanguageClickListener(private val view: LanguageFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val vm = this.view.viewModel
                vm.nextPage()
            }
            else -> {
                val fragment = this.view
                // Needs the fragment to be attached, since requireContext and requireActivity
                // throw otherwise.
                ActivityNavigator.launch(
                    fragment.pickerLauncher,
                    PickerResultInput(PickerIntents.buildIntent(fragment.requireContext())),
                    fragment.requireActivity()
                )
            }
        }
    }
}
