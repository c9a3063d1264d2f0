package ad.report.errors

import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import args.ArgumentBundle
import app.ui.binding.AdDetailFormBinding
import binding.ReportFormBinding
import com.google.android.material.appbar.MaterialToolbar
import it.mivenia.android.ad.detail.report.presentation.AdErrorTypePicker
import it.mivenia.android.widget.FormTextInputEditText
import it.mivenia.android.widget.FormTextInputLayout

/**
 * Shared binding + view lookup for report errors UI.
 */
object ReportBindingFactory {

    /**
     * Returns true only for RadioButton instances. Any other value, including null, gives false.
     */
    val radioButtonFilter: (Any?) -> Boolean = { it is RadioButton }

    /**
     * Does nothing with its ArgumentBundle.
     */
    val noOpCallback: (ArgumentBundle) -> Unit = {}

    /**
     * Looks up every view in the fragment's layout. Any missing ID throws NullPointerException
     * with that ID's resource name, so a layout mismatch fails immediately rather than later.
     */
    fun bind(fragment: Fragment): ReportFormBinding {
        // requireView throws if the fragment has no view yet, so this must be called after the
        // view is created. The root must be a RelativeLayout, or the cast below throws.
        val root = fragment.requireView()
        return ReportFormBinding(
            root = root as RelativeLayout,
            inAdDetailForm0 = AdDetailFormBinding.bind(ViewBindings.findChildViewById(root, 2131427864) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131427864))),
            editTextFullName = ViewBindings.findChildViewById<FormTextInputEditText>(root, 2131428075) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131428075)),
            fullname = ViewBindings.findChildViewById<FormTextInputLayout>(root, 2131428076) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131428076)),
            radioErrorTypesContainer = ViewBindings.findChildViewById<AdErrorTypePicker>(root, 2131428093) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131428093)),
            editTextReportDesc = ViewBindings.findChildViewById<FormTextInputEditText>(root, 2131428452) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131428452)),
            reportDesc = ViewBindings.findChildViewById<FormTextInputLayout>(root, 2131428453) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131428453)),
            etFormEmail = ViewBindings.findChildViewById<FormTextInputEditText>(root, 2131428500) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131428500)),
            tilFormEmail = ViewBindings.findChildViewById<FormTextInputLayout>(root, 2131428501) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131428501)),
            contentContainer = ViewBindings.findChildViewById<NestedScrollView>(root, 2131428787) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131428787)),
            toolbar = ViewBindings.findChildViewById<MaterialToolbar>(root, 2131429157) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131429157)),
        )
    }
}
