/*
 * Binds the multi selection dialog's views. bind requires the button found under
 * select_proposal_button, the filter container and the toolbar. The constructor itself looks up
 * the confirm button and builds the footer from the same root. The filter container is bound as a
 * nested AdSearchFilterBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import it.mivenia.android.R;

/**
 * Binding of the multi selection dialog: the filter view, its toolbar, the cancel and confirm buttons.
 */
public final class MultiSelectDialogBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final MaterialButton cancelButton;

    public final AdSearchFilterBinding filterView;

    public final MaterialToolbar dialogToolbar;

    /** The button that confirms the selection. */
    public final MaterialButton confirmButton;

    /** The footer with the "select all" button, at the bottom of the root. */
    public final FragmentCheckboxGroupBinding.FooterBodyBinding footerBody;

    public MultiSelectDialogBinding(RelativeLayout rootView, MaterialButton cancelButton,
            AdSearchFilterBinding filterView, MaterialToolbar dialogToolbar) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.filterView = filterView;
        this.dialogToolbar = dialogToolbar;
        // Unlike the views bind requires, this is looked up without a null check, so confirmButton
        // is null when the root has no button_confirm.
        this.confirmButton = rootView.findViewById(R.id.button_confirm);
        this.footerBody = FragmentCheckboxGroupBinding.FooterBodyBinding.attach(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MultiSelectDialogBinding bind(View rootView) {
        // The 0 is overwritten before any lookup, so id always ends as the id of the last lookup
        // tried.
        int id = 0;
        id = R.id.select_proposal_button;
        MaterialButton cancelButton = rootView.findViewById(id);
        if (cancelButton != null) {
            id = R.id.filter_container;
            View filterViewView = rootView.findViewById(id);
            if (filterViewView != null) {
                // The nested binding is created before the toolbar lookup, so it is built even
                // when bind then throws for a missing dialog_toolbar.
                AdSearchFilterBinding filterView = AdSearchFilterBinding.bind(filterViewView);
                id = R.id.dialog_toolbar;
                MaterialToolbar dialogToolbar = rootView.findViewById(id);
                if (dialogToolbar != null) {
                    return new MultiSelectDialogBinding((RelativeLayout) rootView, cancelButton, filterView, dialogToolbar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
