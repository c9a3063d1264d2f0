/*
 * Applies values from the report fragment's view-model flows to its binding, with the integer
 * topic choosing both the branch and the expected value type. Branch 0 sets RESULT_OK and triggers
 * back navigation on an EditSearchContext action. Branch 1 fills the error-type picker with
 * localized labels, and branch 2 shows the no-reason error and the checked option. The default
 * branch syncs the message field. A value of the wrong type throws ClassCastException.
 */
package ad.report.view

import android.app.Activity
import app.dto.ErrorType
import app.navigation.EditSearchContext
import app.navigation.NavigationAction
import kotlinx.coroutines.flow.FlowCollector
import report.Topic

/** Collector for the report fragment's flows; [topic] selects which kind of value is handled. */
internal class ReportUiCollector(
    private val fragment: ReportImageFragment,
    private val topic: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (topic) {
            0 -> {
                // Any other navigation action is ignored.
                val action = value as NavigationAction
                if (action is EditSearchContext) {
                    fragment.activity?.setResult(Activity.RESULT_OK)
                    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            1 -> {
                val errorTypes = value as List<Topic>
                // Each topic becomes an ErrorType keyed by its enum name, which
                // RadioCheckedListener turns back into a Topic with valueOf.
                val resolved = errorTypes.map { topic ->
                    ErrorType(
                        topic.name,
                        fragment.getString(
                            when (topic) {
                                Topic.OCCUPIED -> com.CRM.R.string.occupied_property
                                Topic.FAKE -> com.CRM.R.string.fake_property
                                Topic.ERROR -> com.CRM.R.string.error_on_property
                                Topic.WRONG_CATEGORY -> com.CRM.R.string.wrong_category
                                Topic.OTHERS -> com.CRM.R.string.others
                            },
                        ),
                    )
                }
                fragment.binding.e.setErrorTypes(resolved)
            }
            2 -> {
                val state = value as ReasonUiState
                fragment.binding.e.setError(
                    if (state.isError) fragment.getString(com.CRM.R.string.report_no_error_selected) else null,
                )
                fragment.binding.e.checkErrorType(state.selected?.name)
            }
            else -> {
                val state = value as MessageUiState
                val layout = fragment.binding.d
                layout.setError(if (state.isError) fragment.getString(com.CRM.R.string.report_disabled_message) else null)
                val currentText = layout.editText?.text?.toString().orEmpty()
                val newText = state.value
                // The text is replaced only when it differs and is non-empty. For example, with
                // field "abc", a state of "abc" changes nothing, and a state of "" leaves "abc" in
                // place.
                if (currentText != newText && newText.isNotEmpty()) {
                    layout.editText?.setText(newText)
                }
            }
        }
    }
}
