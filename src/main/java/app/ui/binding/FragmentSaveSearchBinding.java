package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import it.mivenia.android.R;
import it.mivenia.android.search.presentation.CardLayout;

/**
 * Binding of the save search sheet: the search name, the active search and alerts cards and the
 * save button.
 */
public final class FragmentSaveSearchBinding implements ViewBinding {
    private final View rootView;

    public final TextInputLayout inputName;

    public final CardLayout<?, ?> activeSearchCard;

    public final CardLayout<?, ?> alertsCard;

    public final MaterialButton saveButton;

    private FragmentSaveSearchBinding(View rootView, TextInputLayout inputName, CardLayout<?, ?> activeSearchCard,
            CardLayout<?, ?> alertsCard, MaterialButton saveButton) {
        this.rootView = rootView;
        this.inputName = inputName;
        this.activeSearchCard = activeSearchCard;
        this.alertsCard = alertsCard;
        this.saveButton = saveButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentSaveSearchBinding bind(View rootView) {
        int id = R.id.input_name;
        TextInputLayout inputName = rootView.findViewById(id);
        if (inputName != null) {
            id = R.id.active_search_card;
            CardLayout<?, ?> activeSearchCard = rootView.findViewById(id);
            if (activeSearchCard != null) {
                id = R.id.alerts_card;
                CardLayout<?, ?> alertsCard = rootView.findViewById(id);
                if (alertsCard != null) {
                    id = R.id.save_button;
                    MaterialButton saveButton = rootView.findViewById(id);
                    if (saveButton != null) {
                        return new FragmentSaveSearchBinding(rootView, inputName, activeSearchCard, alertsCard,
                                saveButton);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
