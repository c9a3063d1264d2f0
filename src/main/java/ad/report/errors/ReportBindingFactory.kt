/*
 * Builds the report form's ReportFormBinding from a fragment's existing view by looking up each
 * required child by resource id. If a child is absent, it fails fast with a NullPointerException
 * that names that id. It also holds two shared lambdas: a predicate that accepts only RadioButton
 * instances, and a callback that ignores its binding. bind must run while the fragment's view
 * exists.
 */
package ad.report.errors

import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.AdDetailFormBinding
import binding.ReportFormBinding
import com.google.android.material.appbar.MaterialToolbar
import it.mivenia.android.R
import it.mivenia.android.ad.detail.report.presentation.AdErrorTypePicker
import it.mivenia.android.widget.FormTextInputEditText
import it.mivenia.android.widget.FormTextInputLayout

/**
 * Shared binding + view lookup for report errors UI.
 */
object ReportBindingFactory {

    /**
     * True only for RadioButton instances; null and every other value give false.
     */
    val radioButtonFilter: (Any?) -> Boolean = { it is RadioButton }

    /**
     * Does nothing with its ViewBinding.
     */
    val noOpCallback: (ViewBinding) -> Unit = {}

    /**
     * Call only while the fragment has a view: requireView throws IllegalStateException when there
     * is none, and a root that is not a RelativeLayout makes the cast throw ClassCastException.
     */
    fun bind(fragment: Fragment): ReportFormBinding {
        val root = fragment.requireView()
        // Arguments are evaluated in order, so the first absent id stops the build and is the one
        // named in the exception. The nested form is bound from its container view through
        // AdDetailFormBinding.bind, while the other fields are taken directly as typed views.
        return ReportFormBinding(
            root = root as RelativeLayout,
            inAdDetailForm0 = AdDetailFormBinding.bind(ViewBindings.findChildViewById(root, R.id.in_ad_detail_form0) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.in_ad_detail_form0))),
            editTextFullName = ViewBindings.findChildViewById<FormTextInputEditText>(root, R.id.edit_text_full_name) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.edit_text_full_name)),
            fullname = ViewBindings.findChildViewById<FormTextInputLayout>(root, R.id.fullname) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.fullname)),
            radioErrorTypesContainer = ViewBindings.findChildViewById<AdErrorTypePicker>(root, R.id.radio_error_types_container) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.radio_error_types_container)),
            editTextReportDesc = ViewBindings.findChildViewById<FormTextInputEditText>(root, R.id.edit_text_report_desc) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.edit_text_report_desc)),
            reportDesc = ViewBindings.findChildViewById<FormTextInputLayout>(root, R.id.report_desc) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.report_desc)),
            etFormEmail = ViewBindings.findChildViewById<FormTextInputEditText>(root, R.id.et_form_email) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.et_form_email)),
            tilFormEmail = ViewBindings.findChildViewById<FormTextInputLayout>(root, R.id.til_form_email) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.til_form_email)),
            contentContainer = ViewBindings.findChildViewById<NestedScrollView>(root, R.id.content_container) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.content_container)),
            toolbar = ViewBindings.findChildViewById<MaterialToolbar>(root, R.id.toolbar) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.toolbar)),
        )
    }
}
