/*
 * Holds the email login form's views so the screen can read the inputs and wire the buttons
 * without ID lookups. Every view, including the nested LinearTextBinding, comes in through the
 * constructor and is stored as given. getRoot returns the ConstraintLayout root as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import it.mivenia.android.widget.FormTextInputEditText;
import it.mivenia.android.widget.FormTextInputLayout;

/**
 * Binding of the email login form: the email and password fields, the login buttons and the toolbar.
 */
public final class EmailLoginBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton loginButton;

    public final MaterialButton secondaryButton;

    /**
     * The email text field, paired with emailInputLayout in the same way passwordInput is paired
     * with passwordInputLayout.
     */
    public final FormTextInputEditText emailInput;

    public final FormTextInputLayout emailInputLayout;

    public final LinearLayout formContainer;

    /**
     * Kept as a whole binding rather than as single views, so the included part's own fields stay
     * reachable through it.
     */
    public final LinearTextBinding includedBinding;

    public final FormTextInputEditText passwordInput;

    public final FormTextInputLayout passwordInputLayout;

    public final MaterialToolbar toolbar;

    /**
     * No argument is checked; passing null for any view leaves that field null for every later
     * reader.
     */
    public EmailLoginBinding(ConstraintLayout rootView, MaterialButton loginButton,
            MaterialButton secondaryButton, FormTextInputEditText emailInput,
            FormTextInputLayout emailInputLayout, LinearLayout formContainer,
            LinearTextBinding includedBinding, FormTextInputEditText passwordInput,
            FormTextInputLayout passwordInputLayout, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.secondaryButton = secondaryButton;
        this.emailInput = emailInput;
        this.emailInputLayout = emailInputLayout;
        this.formContainer = formContainer;
        this.includedBinding = includedBinding;
        this.passwordInput = passwordInput;
        this.passwordInputLayout = passwordInputLayout;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
