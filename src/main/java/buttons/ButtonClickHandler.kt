package buttons

import ad.report.user.ReportUserAction
import ad.report.user.ReportUserFragment
import ad.report.user.ReportingUserType
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A button's click on a screen; [kind] selects the screen [target] is and what the click does.
 * Kind 13 sends the report of the report user screen.
 */
class ButtonClickHandler(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            13 -> sendUserReport(target as ReportUserFragment)
            else -> throw IllegalArgumentException("No click handler of kind $kind")
        }
    }

    /**
     * Sends the report when a reason is chosen and a note typed; otherwise the missing one is
     * marked as an error and nothing is sent.
     */
    private fun sendUserReport(fragment: ReportUserFragment) {
        val viewModel = fragment.viewModel
        val reason = viewModel.selectedReason.value as ReportingUserType?
        if (reason == null) {
            viewModel.reportedFlag.value = true
            return
        }
        val note = (viewModel.reasonText.value as String?).orEmpty().trim()
        if (note.isEmpty()) {
            viewModel.reasonFlag.value = true
            return
        }
        viewModel.viewModelScope.launch {
            ReportUserAction(viewModel, reason.status, note).run()
        }
    }
}
