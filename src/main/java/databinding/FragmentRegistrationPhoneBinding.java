/*
 * Wraps an inflated phone step layout, exposing the phone input layout, its edit text and the
 * continue button as typed fields. Only bind builds it: it checks each view below the root in turn
 * and throws on the first one it cannot find. Unlike the e-mail and password bindings, it keeps no
 * second name for the edit text.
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
 * Views of the registration's phone step: the phone number field and the button that goes on.
 */
public final class FragmentRegistrationPhoneBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextInputLayout phoneField;
    @NonNull
    public final TextInputEditText phoneEditText;
    @NonNull
    public final MaterialButton actionButton;

    private FragmentRegistrationPhoneBinding(@NonNull View rootView, @NonNull TextInputLayout phoneField, @NonNull TextInputEditText phoneEditText, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.phoneField = phoneField;
        this.phoneEditText = phoneEditText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views inside rootView (layout fragment_registration_phone); a missing view throws, naming its id.
     */
    @NonNull
    public static FragmentRegistrationPhoneBinding bind(@NonNull View rootView) {
        // The current id is overwritten before every lookup, so after a failed lookup it still
        // names the view that was not found. With phone_field present and phone_edit_text missing,
        // action_button is never looked up and the error names phone_edit_text.
        int id = R.id.phone_field;
        TextInputLayout phoneField = ViewBindings.findChildViewById(rootView, id);
        if (phoneField != null) {
            id = R.id.phone_edit_text;
            TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText != null) {
                id = R.id.action_button;
                MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    return new FragmentRegistrationPhoneBinding(rootView, phoneField, phoneEditText, actionButton);
                }
            }
        }
        // getResourceName gives the id's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
