/*
 * Forwards edits in one report field to the view model. The kind chooses the field: 0 is email, 1
 * is message, and anything else is name. After each change, the trimmed text is stored and that
 * field's error flag is reset, so a shown error clears while typing. The before and on-change
 * callbacks do nothing for any kind.
 */
package ad.report.errors

import android.text.Editable
import android.text.TextWatcher

class ReportTextWatcher(private val fragment: ReportErrorsFragment, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
        }
    }

    override fun afterTextChanged(editable: Editable?) {

        when (kind) {
            0 -> with(ReportErrorsFragment.Companion) {
                val text = editable.toString().trim()

                fragment.viewModel.email.value = text
                fragment.viewModel.emailError.value = false
            }
            1 -> with(ReportErrorsFragment.Companion) {
                val text = editable.toString().trim()

                fragment.viewModel.message.value = text
                fragment.viewModel.messageError.value = false
            }
            else -> with(ReportErrorsFragment.Companion) {
                val text = editable.toString().trim()

                fragment.viewModel.name.value = text
                fragment.viewModel.nameError.value = false
            }
        }
    }

}
