package app.lifecycle;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.appevents.suggestedevents.FeatureExtractor;
import com.facebook.appevents.suggestedevents.PredictionHistoryManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.Utility;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a click on a view into a suggested app event: the features of the click, the event
 * predicted for them, and the logging or reporting of that event through the Facebook SDK.
 */
public final class AdInfoSerializer {

    // Events predicted as this are not logged.
    private static final String OTHER_EVENT = "other";

    private AdInfoSerializer() {
    }

    /** The dense features of the clicked view described by [viewData], or null. */
    public static float[] getDenseFeatures(String appName, JSONObject viewData) {
        return FeatureExtractor.getDenseFeatures(viewData, appName);
    }

    /** The text feature built from the button text, screen name and app name. */
    public static String getTextFeature(String buttonText, String screenName, String appName) {
        return FeatureExtractor.getTextFeature(buttonText, screenName, appName);
    }

    /**
     * Looks the path up in the prediction history. A known path is handled from the stored
     * prediction (off the UI thread, unless it is "other") and true is returned; an unknown path
     * returns false so that the caller predicts it.
     */
    public static boolean queryHistoryAndProcess(String pathId, String buttonText) {
        String queriedEvent = PredictionHistoryManager.queryEvent(pathId);
        if (queriedEvent == null) {
            return false;
        }
        if (!OTHER_EVENT.equals(queriedEvent)) {
            Utility.runOnNonUiThread(() -> processPredictedResult(queriedEvent, buttonText, new float[0]));
        }
        return true;
    }

    /**
     * Production events are logged as app events; events that are only eligible are reported to
     * the suggested events endpoint with their features. Other events are dropped.
     */
    public static void processPredictedResult(String predictedEvent, String buttonText, float[] denseFeatures) {
        if (SuggestedEventsManager.isProductionEvents$facebook_core_release(predictedEvent)) {
            new InternalAppEventsLogger(FacebookSdk.getApplicationContext()).logEventFromSE(predictedEvent, buttonText);
        } else if (SuggestedEventsManager.isEligibleEvents$facebook_core_release(predictedEvent)) {
            sendPredictedResult(predictedEvent, buttonText, denseFeatures);
        }
    }

    // Posts the event with the button text and the features, comma separated, as its metadata.
    private static void sendPredictedResult(String eventToPost, String buttonText, float[] denseFeatures) {
        Bundle publishParams = new Bundle();
        try {
            publishParams.putString("event_name", eventToPost);
            JSONObject metadata = new JSONObject();
            StringBuilder denseFeaturesBuilder = new StringBuilder();
            for (float feature : denseFeatures) {
                denseFeaturesBuilder.append(feature).append(",");
            }
            metadata.put("dense", denseFeaturesBuilder.toString());
            metadata.put("button_text", buttonText);
            publishParams.putString("metadata", metadata.toString());
            GraphRequest postRequest = GraphRequest.newPostRequest(
                    null,
                    String.format(Locale.US, "%s/suggested_events", FacebookSdk.getApplicationId()),
                    null,
                    null);
            postRequest.setParameters(publishParams);
            postRequest.executeAndWait();
        } catch (JSONException ignored) {
            // An event whose metadata cannot be built is not sent.
        }
    }
}
