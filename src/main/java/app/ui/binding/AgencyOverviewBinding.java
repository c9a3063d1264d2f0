/*
 * Holds the views of the agency overview section so callers reach them as fields rather than
 * looking each one up by ID. Callers build the views and hand every one to the constructor, which
 * stores it as given without checks. getRoot then returns the section's root so it can be placed
 * in a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import it.mivenia.android.widget.OverFlowLayout;

/**
 * Binding of the agency overview section: its name, address and figures, and the website and map buttons.
 */
public final class AgencyOverviewBinding implements ViewBinding {
    /**
     * Kept private and typed as the section's ConstraintLayout, but handed out by getRoot only as
     * a plain View.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton websiteButton;

    public final OverFlowLayout statsLayout;

    public final TextView nameText;

    public final TextView infoText;

    public final MaterialButton mapButton;

    public AgencyOverviewBinding(ConstraintLayout rootView, MaterialButton websiteButton,
            OverFlowLayout statsLayout, TextView nameText, TextView infoText, MaterialButton mapButton) {
        this.rootView = rootView;
        this.websiteButton = websiteButton;
        this.statsLayout = statsLayout;
        this.nameText = nameText;
        this.infoText = infoText;
        this.mapButton = mapButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
