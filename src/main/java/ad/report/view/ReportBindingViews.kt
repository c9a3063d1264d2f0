package ad.report.view

import android.view.View
import android.view.ViewParent
import com.google.android.material.textfield.TextInputLayout
import it.mivenia.android.ad.detail.report.presentation.AdErrorTypePicker
import it.mivenia.android.core.databinding.FragmentReportErrorsBinding
import it.mivenia.android.core.databinding.FragmentReportImageBinding

/*
 * The views of the report screens under the names their collectors and listeners read them by.
 * The error type picker holds the bound radio group, and the text layout holds the bound text.
 */

/** The nearest ancestor of [view] of type [T]; the layout must nest the view in one. */
private inline fun <reified T> ancestorOf(view: View): T {
    var parent: ViewParent? = view.parent
    while (parent != null && parent !is T) {
        parent = parent.parent
    }
    return parent as T
}

/** The picker of the reason of the image report. */
val FragmentReportImageBinding.e: AdErrorTypePicker
    get() = ancestorOf(radioGroup)

/** The text layout of the image report's message, which shows its error. */
val FragmentReportImageBinding.d: TextInputLayout
    get() = ancestorOf(editText)

/** The picker of the error type of the ad error report. */
val FragmentReportErrorsBinding.e: AdErrorTypePicker
    get() = ancestorOf(radioButtonGroup)

/** The id of the checked error type, or null when none is checked. */
val AdErrorTypePicker.checkedErrorTypeId: String?
    get() = getCheckedErrorTypeId()

/** The listener the picker forwards its radio group's changes to. */
val AdErrorTypePicker.checkedChangeListener: android.widget.RadioGroup.OnCheckedChangeListener?
    get() = onCheckedChangeListener

/** The error types the ad error report offers. */
val ad.report.errors.AdReportErrorViewModel.availableReportTypes: kotlinx.coroutines.flow.StateFlow<List<app.dto.ErrorType>>
    get() = errorTypesFlow

/** Shows ([isError]) or clears the "choose a type" error of the ad error report. */
fun ad.report.errors.AdReportErrorViewModel.emitFormErrorState(isError: Boolean) {
    selectedTypeError.value = isError
}

/** Picks [type] as the error type of the ad error report; null picks none. */
fun ad.report.errors.AdReportErrorViewModel.selectError(type: app.dto.ErrorType?) {
    selectedErrorType.value = type
}

/** Marks the user as reported ([reported]) or not, for the block user screen. */
fun ad.report.user.BlockedStatusViewModel.setReportedFlag(reported: Boolean) {
    reportedFlag.value = reported
}

/** The picker of the reason of the user report. */
val it.mivenia.android.core.databinding.FragmentReportUserBinding.g: AdErrorTypePicker
    get() = picker
