/*
 * Copies each edit of the feedback form's email or description field into the owner fragment's
 * view model, choosing the field by variant. Each edit also resets that field's edited flag to
 * false, so an error flag set by sendFeedback clears once the user types again.
 */
package app.feedback

import android.text.Editable
import android.text.TextWatcher

internal class FormTextWatcher(
    private val owner: SendFeedbackFragment,
    private val variant: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (variant) {
            // 0 watches the email field, anything else the description field
            0 -> {
                val viewModel = owner.viewModel
                // Only the email is trimmed; the description below keeps surrounding spaces.
                val email = s.toString().trim()
                viewModel.emailEdited.value = false
                viewModel.emailState.value = email
            }
            else -> {
                val viewModel = owner.viewModel
                val description = s.toString()
                viewModel.descriptionEdited.value = false
                viewModel.descriptionState.value = description
            }
        }
    }
}
