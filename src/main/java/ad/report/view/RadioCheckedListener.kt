/*
 * Handles radio-group checked changes in one of five ways, chosen by the integer topic given at
 * construction. The target is cast to the type that branch expects, so a mismatched target and
 * topic throws ClassCastException. Branches 0, 2 and 3 read the checked error-type id from the
 * fragment's binding, map it to a reason or type, store it in the view model and reset the error
 * flag. Branch 1 clears the picker's error and forwards the event, and the default branch passes
 * the checked text view to a listener.
 */
package ad.report.view

import ad.report.errors.ReportErrorsFragment
import ad.report.user.ReportUserFragment
import ad.report.user.ReportingUserBaseUiState
import ad.report.user.ReportingUserType
import android.widget.RadioGroup
import app.dto.ErrorType
import it.mivenia.android.ad.detail.report.presentation.AdErrorTypePicker
import it.mivenia.android.feedback.presentation.widget.FeedbackRadioTextGroup
import report.Topic

/** Checked-change listener shared by the report screens; [topic] selects how [target] is handled. */
internal class RadioCheckedListener(
    private val target: Any,
    private val topic: Int,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (topic) {
            0 -> {
                val fragment = target as ReportImageFragment
                val topic = fragment.binding.e.checkedErrorTypeId
                // Checked ids are Topic names, because ReportUiCollector builds and checks options
                // by enum name, so valueOf maps back to the same constant. A null id gives a null
                // reason.
                val resolved = topic?.let { Topic.valueOf(it) }
                fragment.viewModel.selectedReason.value = resolved
                // Any selection resets the error flag, so the form stops reporting a missing
                // reason.
                fragment.viewModel.isErrorState.value = false
            }
            1 -> {
                // Clears the picker error, then forwards to the picker's own listener.
                val adErrorTypePicker = target as AdErrorTypePicker
                adErrorTypePicker.setError(null)
                val delegate = adErrorTypePicker.checkedChangeListener
                delegate?.onCheckedChanged(group, checkedId)
            }
            2 -> {
                val fragment = target as ReportErrorsFragment
                val reportErrorViewModel = fragment.viewModel
                val selectedTypeId = fragment.binding.e.checkedErrorTypeId

                // The error state is cleared before the lookup, so it is cleared even when no type
                // matches.
                reportErrorViewModel.emitFormErrorState(false)

                val selectedReportingUserTypeData: ErrorType? =
                    reportErrorViewModel.availableReportTypes.value.find { type -> type.id == selectedTypeId }
                reportErrorViewModel.selectError(selectedReportingUserTypeData)
            }
            3 -> {
                val reportUserFragment = target as ReportUserFragment
                val reportingUserViewModel = reportUserFragment.viewModel
                val selectedTypeId = reportUserFragment.binding.g.checkedErrorTypeId
                // The cast throws if blockedStatuses currently holds any other kind of state.
                val filteredUserTypes = (reportingUserViewModel.blockedStatuses.value as ReportingUserBaseUiState).types
                var selectedTypeData: ReportingUserType? = null
                // The first type whose error-type id equals the checked id wins. The selection
                // stays null when nothing matches.
                for (topic in filteredUserTypes) {
                    if (topic.errorType.id == selectedTypeId) {
                        selectedTypeData = topic
                        break
                    }
                }
                reportingUserViewModel.selectedReason.value = selectedTypeData
                reportingUserViewModel.setReportedFlag(false)
            }
            else -> {
                val radioTextGroup = target as FeedbackRadioTextGroup
                // Nothing happens when no listener is set.
                val listener = radioTextGroup.onRadioTextCheckedChangeListener ?: return
                // The text view is looked up by checkedId, and it must be a HelpReason or the cast
                // throws.
                val radioTextView = radioTextGroup.textViews.get(checkedId) as app.help.HelpReason
                listener.invoke(radioTextView)
            }
        }
    }
}
