/*
 * Holds the team section's root LinearLayout, its RecyclerView of agents and its title text, all
 * passed in through the constructor and kept unchanged. getRoot returns the root so the section
 * can be added to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the agency team section: its title and the list of agents.
 */
public final class AgencyTeamBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView nameText;

    public AgencyTeamBinding(LinearLayout rootView, RecyclerView recyclerView, TextView nameText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
