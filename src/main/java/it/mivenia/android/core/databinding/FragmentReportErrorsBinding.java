/*
 * Gathers the report-errors form from an inflated layout. bind finds each view under the root in
 * turn and, at the first absent one, returns through missing, which always throws. When all are
 * present, the submit block's view goes to LayoutReportSubmitBinding.bind, so layoutSubmit is a
 * nested binding rather than a raw view. The constructor only stores the fields, and getRoot
 * returns the FrameLayout root.
 */
package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import it.mivenia.android.R;
import it.mivenia.android.widget.FormTextInputLayout;

/**
 * Views of the report-errors screen (fragment_report_errors): the toolbar over the scrolling form,
 * the error kind group, the name, e-mail and message fields with their layouts, and the submit
 * block.
 */
public final class FragmentReportErrorsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialToolbar toolbar;
    public final View scrollView;
    public final RadioGroup radioButtonGroup;
    public final FormTextInputLayout nameLayout;
    public final EditText name;
    public final FormTextInputLayout emailLayout;
    public final EditText email;
    public final FormTextInputLayout messageLayout;
    public final TextView message;
    public final LayoutReportSubmitBinding layoutSubmit;

    /**
     * Takes the submit block already bound, so a caller building this directly must bind that
     * block itself.
     */
    public FragmentReportErrorsBinding(FrameLayout rootView, MaterialToolbar toolbar, View scrollView,
                                       RadioGroup radioButtonGroup, FormTextInputLayout nameLayout,
                                       EditText name, FormTextInputLayout emailLayout, EditText email,
                                       FormTextInputLayout messageLayout, TextView message,
                                       LayoutReportSubmitBinding layoutSubmit) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.radioButtonGroup = radioButtonGroup;
        this.nameLayout = nameLayout;
        this.name = name;
        this.emailLayout = emailLayout;
        this.email = email;
        this.messageLayout = messageLayout;
        this.message = message;
        this.layoutSubmit = layoutSubmit;
    }

    /**
     * Binds the views of an inflated fragment_report_errors layout; a missing view throws.
     */
    public static FragmentReportErrorsBinding bind(View rootView) {
        // Lookups run toolbar, scroll_view, radio_button_group, name_layout, name, email_layout,
        // email, message_layout, message, layout_submit. Each failed check calls missing, which
        // throws, so a missing email, for example, stops the method before message_layout is
        // searched.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) return missing(rootView, id);
        id = R.id.scroll_view;
        View scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) return missing(rootView, id);
        id = R.id.radio_button_group;
        RadioGroup radioButtonGroup = ViewBindings.findChildViewById(rootView, id);
        if (radioButtonGroup == null) return missing(rootView, id);
        id = R.id.name_layout;
        FormTextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
        if (nameLayout == null) return missing(rootView, id);
        id = R.id.name;
        EditText name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) return missing(rootView, id);
        id = R.id.email_layout;
        FormTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
        if (emailLayout == null) return missing(rootView, id);
        id = R.id.email;
        EditText email = ViewBindings.findChildViewById(rootView, id);
        if (email == null) return missing(rootView, id);
        id = R.id.message_layout;
        FormTextInputLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
        if (messageLayout == null) return missing(rootView, id);
        id = R.id.message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message == null) return missing(rootView, id);
        id = R.id.layout_submit;
        View layoutSubmit = ViewBindings.findChildViewById(rootView, id);
        if (layoutSubmit == null) return missing(rootView, id);
        // The cast needs a FrameLayout root. The nested bind runs on the submit view before the
        // outer binding is built, so any exception it throws propagates out of this bind and no
        // outer binding is made.
        return new FragmentReportErrorsBinding((FrameLayout) rootView, toolbar, scrollView,
                radioButtonGroup, nameLayout, name, emailLayout, email, messageLayout, message,
                LayoutReportSubmitBinding.bind(layoutSubmit));
    }

    /**
     * Typed to return the binding only so bind can write return missing(...). It never returns,
     * because it always throws after turning id into its resource name for the message.
     */
    private static FragmentReportErrorsBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
