/*
 * Gathers the views of the agency schedule section into public fields that callers fill through
 * the constructor and then read directly. The root LinearLayout stays private and is handed out
 * only through getRoot as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the agency schedule section: its title and today's opening hours.
 */
public final class AgencyScheduleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ConstraintLayout scheduleLayout;

    public final TextView nameText;

    public final TextView todayLabel;

    public final TextView todayHours;

    /**
     * The constructor does no lookup or null check; each argument is stored exactly as passed.
     */
    public AgencyScheduleBinding(LinearLayout rootView, ConstraintLayout scheduleLayout, TextView nameText,
            TextView todayLabel, TextView todayHours) {
        this.rootView = rootView;
        this.scheduleLayout = scheduleLayout;
        this.nameText = nameText;
        this.todayLabel = todayLabel;
        this.todayHours = todayHours;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
