/*
 * Holds a LinearLayout root with the description text, the action button and the name text, all
 * passed in by the caller; nothing here looks the views up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the agency description section: its title, the description and the report button.
 */
public final class AgencyDescriptionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView descriptionText;

    public final MaterialButton actionButton;

    public final TextView nameText;

    public AgencyDescriptionBinding(LinearLayout rootView, TextView descriptionText,
            MaterialButton actionButton, TextView nameText) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.nameText = nameText;
    }

    @Override
    public View getRoot() {
        // Returns the root given to the constructor, unchanged and typed as a plain View.
        return rootView;
    }

}
