package ad.report.errors

import app.dto.ErrorType
import app.main.HomeCallbacks
import it.mivenia.android.core.databinding.FragmentReportErrorsBinding
import it.mivenia.android.core.databinding.LayoutReportSubmitBinding
import it.mivenia.android.widget.FormTextInputLayout
import it.mivenia.android.widget.ImmoCheckBox
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import search.results.ResultsFlowHolder

/*
 * The report form under the names its lifecycle collectors (repeatOnStartCoroutine) use: the views
 * of the form's binding, the view model's flows as events, and the fields of their values.
 */

/** The block holding the privacy consent checkbox: the submit block. */
internal val FragmentReportErrorsBinding.consentLayout: LayoutReportSubmitBinding
    get() = layoutSubmit

/** The privacy consent checkbox: the confirmation checkbox of the submit block. */
internal val LayoutReportSubmitBinding.privacyConsentCheckbox: ImmoCheckBox
    get() = chkCheckFieldInput

/** The error kinds, on the form's radio group. */
internal val FragmentReportErrorsBinding.errorTypePicker: ErrorTypePicker
    get() = ErrorTypePicker(radioButtonGroup)

/** The first field of the sender: the name. */
internal val FragmentReportErrorsBinding.firstField: FormTextInputLayout
    get() = nameLayout

/** The second field: the message. */
internal val FragmentReportErrorsBinding.secondField: FormTextInputLayout
    get() = messageLayout

/** The third field: the e-mail. */
internal val FragmentReportErrorsBinding.thirdField: FormTextInputLayout
    get() = emailLayout

/** The screen's menu callbacks: the fragment's own. */
internal val ReportFragment.menuDelegate: HomeCallbacks
    get() = this

/** The form's error events: [FeatureSource] when the kinds cannot be loaded, [SearchState] when the report is refused. */
internal val AdReportErrorViewModel.filterEvent: ResultsFlowHolder<Any>
    get() = ResultsFlowHolder(errorEventsFlow)

/** A request to leave the screen ([navigate]) or to stay and refresh it. */
class BackNavigationRequest(val navigate: Boolean)

/**
 * Back navigation requests of the form: none, since the form sends its navigation through the
 * route flow (see ReportStateCollector).
 */
internal val AdReportErrorViewModel.backNavigationEvent: ResultsFlowHolder<BackNavigationRequest>
    get() = ResultsFlowHolder(emptyFlow())

/** The error kinds loaded for the form. */
internal val AdReportErrorViewModel.errorTypesEvent: ResultsFlowHolder<List<ErrorType>>
    get() = ResultsFlowHolder(errorTypesFlow)

/** The chosen error kind and whether its missing choice is flagged. */
internal val AdReportErrorViewModel.errorSelectionEvent: ResultsFlowHolder<ErrorTypeUiState>
    get() = ResultsFlowHolder(errorTypeUiState)

/** The consent checkbox's value and error flag. */
internal val AdReportErrorViewModel.consentEvent: ResultsFlowHolder<ConsentState>
    get() = ResultsFlowHolder(consentState)

/** The error flag of the first field (the name). */
internal val AdReportErrorViewModel.firstFieldFlow: StateFlow<Boolean>
    get() = nameError

/** The error flag of the second field (the message). */
internal val AdReportErrorViewModel.secondFieldFlow: StateFlow<Boolean>
    get() = messageError

/** The error flag of the third field (the e-mail). */
internal val AdReportErrorViewModel.thirdFieldFlow: StateFlow<Boolean>
    get() = emailError

/** Whether a missing kind is to be shown as an error. */
internal val ErrorTypeUiState.showError: Boolean
    get() = isError

/** The chosen kind, or null. */
internal val ErrorTypeUiState.errorType: ErrorType?
    get() = selectedType

/** The code of an error kind, as the picker tags its button: the kind's id. */
internal val ErrorType.code: String
    get() = id

/** Whether the consent checkbox is checked. */
internal val ConsentState.checked: Boolean
    get() = isChecked

/** Whether the checkbox's error is to be cleared: when consent is not flagged as missing. */
internal val ConsentState.clearError: Boolean
    get() = !isError
