/*
 * Forwards user and agent selection changes to one of four sinks, chosen by the kind fixed at
 * construction. Kind 0 goes to the application's app settings, kind 1 to every tracker in the
 * localization component's entries, and kind 2 to BrazeManager.syncUser. Any other kind goes to
 * the consent manager, cast to a tracker. A cleared selection follows the same split: it calls
 * onStart on the sink, or syncs an empty user for kind 2.
 */
package app.di;

import app.analytics2.UserAnalyticsTracker;
import app.braze.BrazeManager;
import app.login2.LogoutListener;
import com.fenrorix.android.FenroRixApplication;
import it.mivenia.android.model.entity.Agent;
import it.mivenia.android.model.entity.User;
import rater.AppRaterPreferences;

import java.util.ArrayList;
import java.util.List;

public final class AgentSelectionListener implements LogoutListener {
    public final FenroRixApplication application;
    public final int kind;

    public AgentSelectionListener(FenroRixApplication application, int kind) {
        super();
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final void onSelectionChanged(User user, Agent agent, boolean isNew, Boolean optedIn) {
        FenroRixApplication application = this.application;
        switch (kind) {
            case 0: {
                int flag = FenroRixApplication.initFlag;
                application.getAppSettings().trackUserAgent(user, agent);
                break;
            }
            case 1: {
                // The raw cast makes the entries trackers, so any entry that is not a
                // UserAnalyticsTracker fails with ClassCastException inside the loop.
                List<UserAnalyticsTracker> trackers = (List) application.createLocalizationComponent().entries;
                for (UserAnalyticsTracker userAnalyticsTracker : trackers) {
                    userAnalyticsTracker.trackUserAgent(user, agent);
                }
                break;
            }
            case 2:
                FenroRixApplication currentApplication = this.application;
                // Passes the app rater's dont_show_again preference, false when unset, together
                // with the isNew and optedIn values from the caller.
                BrazeManager.syncUser(currentApplication, user, agent, AppRaterPreferences.getPreferences(currentApplication).getBoolean(AppRaterPreferences.buildPrefKey("dont_show_again"), false), isNew, optedIn);
                break;
            // Any kind other than 0, 1 or 2 lands here, and the consent manager must implement
            // UserAnalyticsTracker or the cast throws.
            default:
                int flag = FenroRixApplication.initFlag;
                ((UserAnalyticsTracker) application.getConsentManager()).trackUserAgent(user, agent);
                break;
        }
    }

    @Override
    public final void onSelectionCleared() {
        FenroRixApplication application = this.application;
        switch (kind) {
            case 0: {
                int flag = FenroRixApplication.initFlag;
                application.getAppSettings().onStart();
                break;
            }
            case 1: {
                List<UserAnalyticsTracker> trackers = (List) application.createLocalizationComponent().entries;
                for (UserAnalyticsTracker userAnalyticsTracker : trackers) {
                    userAnalyticsTracker.onStart();
                }
                break;
            }
            case 2:
                // Syncs a null user, agent and opt-in with both flags false, the same call shape
                // as a selection but with nothing selected.
                BrazeManager.syncUser(this.application, null, null, false, false, null);
                break;
            default:
                int flag = FenroRixApplication.initFlag;
                ((UserAnalyticsTracker) application.getConsentManager()).onStart();
                break;
        }
    }
}
