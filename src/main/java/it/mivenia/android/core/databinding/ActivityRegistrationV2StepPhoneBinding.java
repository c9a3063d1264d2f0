package it.mivenia.android.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.mivenia.android.R;

/**
 * The view of the registration's phone number step, bound as a whole. The registration's user
 * step binds its view through this class too (binding kind 9): its name and surname fields, the
 * newsletter box and the button that goes on are looked up in the view and are null where the
 * view has none.
 */
public final class ActivityRegistrationV2StepPhoneBinding implements ViewBinding {
    public final View rootView;

    public final TextInputLayout nameField;

    public final TextInputEditText nameEditText;

    /** The same view as nameEditText, under the name the step's click handler reads. */
    public final TextInputEditText name;

    public final TextInputLayout surnameField;

    public final TextInputEditText surnameEditText;

    /** The same view as surnameEditText, under the name the step's click handler reads. */
    public final TextInputEditText surname;

    public final MaterialCheckBox newsLetterCheckbox;

    public final MaterialButton actionButton;

    public ActivityRegistrationV2StepPhoneBinding(View rootView) {
        this.rootView = rootView;
        this.nameField = rootView.findViewById(R.id.name_field);
        this.nameEditText = rootView.findViewById(R.id.name_edit_text);
        this.name = nameEditText;
        this.surnameField = rootView.findViewById(R.id.surname_field);
        this.surnameEditText = rootView.findViewById(R.id.surname_edit_text);
        this.surname = surnameEditText;
        this.newsLetterCheckbox = rootView.findViewById(R.id.news_letter_checkbox);
        this.actionButton = rootView.findViewById(R.id.action_button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityRegistrationV2StepPhoneBinding bind(View rootView) {
        return new ActivityRegistrationV2StepPhoneBinding(rootView);
    }
}
