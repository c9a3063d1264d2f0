package app.lifecycle;

import android.view.View;

import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;

import java.util.List;

import org.json.JSONObject;

/**
 * What the click tracker reads from a clicked view, through the Facebook SDK's view hierarchy
 * helpers. Written in Java because the SDK's suggested-events hierarchy is internal to its Kotlin
 * module.
 */
public final class AdInfo {

    private AdInfo() {
    }

    /** The text the view shows, or an empty string. */
    public static String getTextOfView(View view) {
        return ViewHierarchy.getTextOfView(view);
    }

    /** The hierarchy under {@code rootView} as JSON, with {@code clickedView} marked as the one clicked. */
    public static JSONObject getDictionaryOfView(View rootView, View clickedView) {
        return SuggestedEventViewHierarchy.getDictionaryOfView(rootView, clickedView);
    }

    /** Every clickable view under {@code view}, itself included. */
    public static List<View> getAllClickableViews(View view) {
        return SuggestedEventViewHierarchy.getAllClickableViews(view);
    }

    /** The texts of {@code view} and of the views under it, joined by spaces. */
    public static String getTextOfViewRecursively(View view) {
        return SuggestedEventViewHierarchy.getTextOfViewRecursively(view);
    }
}
