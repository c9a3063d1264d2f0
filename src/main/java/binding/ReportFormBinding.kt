package binding

import android.view.View
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import app.ui.binding.AdDetailFormBinding
import com.google.android.material.appbar.MaterialToolbar
import it.mivenia.android.ad.detail.report.presentation.AdErrorTypePicker
import it.mivenia.android.widget.FormTextInputEditText
import it.mivenia.android.widget.FormTextInputLayout

/**
 * Views of the ad error report form: the submit form, the name, description and email fields with
 * their layouts, the error type picker, the scrolling content and the toolbar.
 */
class ReportFormBinding(
    root: RelativeLayout,
    val inAdDetailForm0: AdDetailFormBinding,
    val editTextFullName: FormTextInputEditText,
    val fullname: FormTextInputLayout,
    val radioErrorTypesContainer: AdErrorTypePicker,
    val editTextReportDesc: FormTextInputEditText,
    val reportDesc: FormTextInputLayout,
    val etFormEmail: FormTextInputEditText,
    val tilFormEmail: FormTextInputLayout,
    val contentContainer: NestedScrollView,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    private val rootView: RelativeLayout = root

    override fun getRoot(): View = rootView
}
