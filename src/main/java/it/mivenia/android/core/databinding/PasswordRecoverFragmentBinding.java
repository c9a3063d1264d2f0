package it.mivenia.android.core.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.binding.LinearTextBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import it.mivenia.android.widget.FormTextInputEditText;
import it.mivenia.android.widget.FormTextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the password recovery screen: the send button, the email input and its layout, the entity header and the toolbar.
 */
public final class PasswordRecoverFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;
    public final FormTextInputEditText text;
    public final FormTextInputLayout layout;
    public final LinearTextBinding linearText;
    public final MaterialToolbar toolbar;
    /** The email input, {@link #text}, under the name the submit click reads it by. */
    public final FormTextInputEditText textInput;
    /** The send button, {@link #button}, under the name the submit click disables it by. */
    public final MaterialButton submitButton;
    /** The email input's layout, {@link #layout}, under the name the submit click shows errors on. */
    public final FormTextInputLayout textInputLayout;

    public PasswordRecoverFragmentBinding(ConstraintLayout rootView, MaterialButton button, FormTextInputEditText text, FormTextInputLayout layout, LinearTextBinding linearText, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.text = text;
        this.layout = layout;
        this.linearText = linearText;
        this.toolbar = toolbar;
        this.textInput = text;
        this.submitButton = button;
        this.textInputLayout = layout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
