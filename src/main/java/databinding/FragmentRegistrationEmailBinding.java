/*
 * Wraps an inflated e-mail step layout so callers reach its input layout, edit text and continue
 * button as typed fields instead of repeated lookups. The constructor is private, so bind is the
 * only way to build one. bind looks each view up below the given root in a fixed order. It either
 * returns a binding with all four views set or throws on the first view it cannot find. getRoot
 * hands back the same root that bind received.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.mivenia.android.R;

/**
 * Views of the registration's e-mail step: the e-mail field and the button that goes on.
 */
public final class FragmentRegistrationEmailBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextInputLayout emailField;
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final MaterialButton actionButton;
    /** The same view as emailEditText, under the name the step's click handler reads. */
    @NonNull
    public final TextInputEditText email;

    private FragmentRegistrationEmailBinding(@NonNull View rootView, @NonNull TextInputLayout emailField, @NonNull TextInputEditText emailEditText, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.emailField = emailField;
        this.emailEditText = emailEditText;
        this.actionButton = actionButton;
        this.email = emailEditText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views inside rootView (layout fragment_registration_email); a missing view throws, naming its id.
     */
    @NonNull
    public static FragmentRegistrationEmailBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null and control falls out
        // of the nested ifs, id still holds the missing view's id. For example, with email_field
        // found but email_edit_text absent, action_button is never looked up and the message names
        // email_edit_text.
        int id = R.id.email_field;
        TextInputLayout emailField = ViewBindings.findChildViewById(rootView, id);
        if (emailField != null) {
            id = R.id.email_edit_text;
            TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText != null) {
                id = R.id.action_button;
                MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    return new FragmentRegistrationEmailBinding(rootView, emailField, emailEditText, actionButton);
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // exception reads as the layout's id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
