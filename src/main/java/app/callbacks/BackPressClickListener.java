/*
 * Click listener that sends a view click to the back handling of the activity it holds. The kind
 * given at construction picks the route: kinds 1 and 2 go through the activity's
 * OnBackPressedDispatcher, and every other value calls the activity's onBackPressed directly. Both
 * fields are fixed at construction, so one instance always takes the same route.
 */
package app.callbacks;

import android.view.View;

import app.login.entry.EmailLoginFragment;
import app.login.entry.EmailLoginFragmentCompanion;
import ad.report.view.ReportImageFragment;
import ad.report.view.ReasonScreenPlaceholder;
import admap.AdDetailMapFragment;
import admap.AdDetailMapFragmentCompanion;
import androidx.activity.ComponentActivity;

public final class BackPressClickListener implements View.OnClickListener {
    /**
     * Route selector for onClick: 1 and 2 use the dispatcher; 0, 3 and any other value, negative
     * ones included, call onBackPressed.
     */
    public final int kind;
    public final ComponentActivity activity;

    public BackPressClickListener(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The report screen's handler (kind 2): the press goes through the activity's
     * OnBackPressedDispatcher.
     */
    public BackPressClickListener(ComponentActivity activity) {
        this(activity, 2);
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                FilterSentinel companion = ExpandableSelectionFragment.companion;
                this.activity.onBackPressed();
                break;
            case 1:
                EmailLoginFragmentCompanion loginCompanion = EmailLoginFragment.companion;
                // The dispatcher runs its enabled registered callbacks first, so screens that
                // intercept back get the press.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 2:
                ReasonScreenPlaceholder reportCompanion = ReportImageFragment.Companion;
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 3:
                this.activity.onBackPressed();
                break;
            default:
                AdDetailMapFragmentCompanion mapCompanion = AdDetailMapFragment.companion;
                this.activity.onBackPressed();
                break;
        }
    }
}
