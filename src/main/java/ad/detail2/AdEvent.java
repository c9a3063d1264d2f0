/*
 * Base for ad analytics events that turns marker singletons into the category, action and label
 * strings of AnalyticsEvent. One constructor maps an origin marker and a state marker to (origin,
 * state, "Ad"). Another maps a detail action marker to ("Detail", "Clicked", action name), and a
 * third passes its strings through unchanged. A marker that matches no branch throws
 * NoWhenBranchMatchedException during construction, so a new marker class needs a branch here.
 */
package ad.detail2;

import app.label.AnalyticsEvent;

import kotlin.NoWhenBranchMatchedException;

import results.ResultHelper;

import config.AppConfigHolder;

import state.AppStateHolder;

public abstract class AdEvent extends AnalyticsEvent {
    /**
     * Maps ListSource to "List" and AdEventType to "Search". Any other holder throws, so the event
     * is never built.
     */
    private static String originOf(AppStateHolder appStateHolder) {
        String str;
        if (appStateHolder.equals(ListSource.instance)) {
            str = "List";
        } else {
            if (!appStateHolder.equals(AdEventType.instance)) {
                throw new NoWhenBranchMatchedException();
            }
            str = "Search";
        }
        return str;
    }

    /**
     * Compares against each state singleton in turn, e.g. HiddenState.instance yields "Hidden".
     * Input that matches none of them throws.
     */
    private static String stateNameOf(AppConfigHolder appConfigHolder) {
        String str;
        if (appConfigHolder.equals(SavedState.instance)) {
            str = "Saved";
        } else if (appConfigHolder.equals(HiddenState.instance)) {
            str = "Hidden";
        } else if (appConfigHolder.equals(UnsavedState.instance)) {
            str = "Unsaved";
        } else {
            if (!appConfigHolder.equals(RestoredState.instance)) {
                throw new NoWhenBranchMatchedException();
            }
            str = "Restored";
        }
        return str;
    }

    private static String actionNameOf(ResultHelper action) {
        String str;
        AdDetailSource adDetailSource = AdDetailSource.instance;
        if (!adDetailSource.equals(adDetailSource)) {
            throw new NoWhenBranchMatchedException();
        }
        // Matching uses each action class's equals, which accepts any instance of that class, e.g.
        // HideAdAction yields "Hide" and UnsaveAction yields "Unsave".
        if (action.equals(SaveAction.instance)) {
            str = "Save";
        } else if (action.equals(HideAdAction.instance)) {
            str = "Hide";
        } else if (action.equals(RestoreAction.instance)) {
            str = "Restore";
        } else {
            if (!action.equals(UnsaveAction.instance)) {
                throw new NoWhenBranchMatchedException();
            }
            str = "Unsave";
        }
        return str;
    }

    public AdEvent(AppStateHolder p, AppConfigHolder q) {
        super(originOf(p), stateNameOf(q), "Ad");
    }

    public AdEvent(ResultHelper action) {
        super("Detail", "Clicked", actionNameOf(action));
    }

    public AdEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
