/*
 * Wraps an inflated password step layout, exposing its title text, password input layout and edit
 * text, the two consent check boxes and the continue button as typed fields. Only bind builds it.
 * bind looks the six views up below the root in a fixed order and returns a binding only when
 * every one is found; otherwise it throws, naming the first one missing. password is not looked up
 * separately, because the constructor points it at the same object as passwordEditText.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.mivenia.android.R;

/**
 * Views of the registration's password step: its title, the password field, the newsletter and commercial consent boxes and the button that goes on.
 */
public final class FragmentRegistrationPasswordBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView passwordTextView;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final MaterialCheckBox newsLetterCheckbox;
    @NonNull
    public final MaterialCheckBox commercialCheckbox;
    @NonNull
    public final MaterialButton actionButton;
    /** The same view as passwordEditText, under the name the step's click handler reads. */
    @NonNull
    public final TextInputEditText password;

    private FragmentRegistrationPasswordBinding(@NonNull View rootView, @NonNull TextView passwordTextView, @NonNull TextInputLayout passwordInputLayout, @NonNull TextInputEditText passwordEditText, @NonNull MaterialCheckBox newsLetterCheckbox, @NonNull MaterialCheckBox commercialCheckbox, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.passwordTextView = passwordTextView;
        this.passwordInputLayout = passwordInputLayout;
        this.passwordEditText = passwordEditText;
        this.newsLetterCheckbox = newsLetterCheckbox;
        this.commercialCheckbox = commercialCheckbox;
        this.actionButton = actionButton;
        this.password = passwordEditText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views inside rootView (layout fragment_registration_password); a missing view throws, naming its id.
     */
    @NonNull
    public static FragmentRegistrationPasswordBinding bind(@NonNull View rootView) {
        // Each step stores the id it is about to look up before looking, so a null result leaves
        // id naming that view when control drops out of the nesting. For example, if
        // password_text_view, password_input_layout and password_edit_text are found but
        // news_letter_checkbox is not, the two remaining lookups never run and the exception names
        // news_letter_checkbox.
        int id = R.id.password_text_view;
        TextView passwordTextView = ViewBindings.findChildViewById(rootView, id);
        if (passwordTextView != null) {
            id = R.id.password_input_layout;
            TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputLayout != null) {
                id = R.id.password_edit_text;
                TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
                if (passwordEditText != null) {
                    id = R.id.news_letter_checkbox;
                    MaterialCheckBox newsLetterCheckbox = ViewBindings.findChildViewById(rootView, id);
                    if (newsLetterCheckbox != null) {
                        id = R.id.commercial_checkbox;
                        MaterialCheckBox commercialCheckbox = ViewBindings.findChildViewById(rootView, id);
                        if (commercialCheckbox != null) {
                            // action_button is searched only below this root, so the id, which the
                            // e-mail and phone layouts use as well, resolves to this layout's own
                            // button.
                            id = R.id.action_button;
                            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                            if (actionButton != null) {
                                return new FragmentRegistrationPasswordBinding(rootView, passwordTextView, passwordInputLayout, passwordEditText, newsLetterCheckbox, commercialCheckbox, actionButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the NullPointerException carries the full
        // resource name of that id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
