/*
 * Gives typed access to the confirmation checkbox and the send button of an inflated report submit
 * block. bind looks up the checkbox first and the button second under the given root. Only when
 * both exist does it cast the root to LinearLayout and build the binding; otherwise it throws,
 * naming the first missing view's id.
 */
package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.R;
import it.mivenia.android.widget.ImmoCheckBox;

/**
 * Views of the submit block of a report form (layout_report_submit): the confirmation checkbox and
 * the send button.
 */
public final class LayoutReportSubmitBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImmoCheckBox chkCheckFieldInput;
    public final MaterialButton btnButton;

    public LayoutReportSubmitBinding(LinearLayout rootView, ImmoCheckBox chkCheckFieldInput,
                                     MaterialButton btnButton) {
        this.rootView = rootView;
        this.chkCheckFieldInput = chkCheckFieldInput;
        this.btnButton = btnButton;
    }

    /**
     * Binds the views of an inflated layout_report_submit layout; a missing view throws.
     */
    public static LayoutReportSubmitBinding bind(View rootView) {
        // The checkbox is looked up first, so if both views are missing the message names
        // chk_check_field_input.
        int id = R.id.chk_check_field_input;
        ImmoCheckBox chkCheckFieldInput = ViewBindings.findChildViewById(rootView, id);
        if (chkCheckFieldInput != null) {
            id = R.id.btn_button;
            MaterialButton btnButton = ViewBindings.findChildViewById(rootView, id);
            if (btnButton != null) {
                // The root is cast only after both lookups succeed, so a root of another type
                // throws ClassCastException rather than the missing-view exception.
                return new LayoutReportSubmitBinding((LinearLayout) rootView, chkCheckFieldInput, btnButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
