package app.lifecycle;

import android.view.View;

import com.facebook.appevents.suggestedevents.PredictionHistoryManager;

/**
 * The stored history of event predictions, keyed by the path of the clicked view, kept by the
 * Facebook SDK. Written in Java because the SDK's history is internal to its Kotlin module.
 */
public final class CacheFormat {

    private CacheFormat() {
    }

    /** The key of {@code view} showing {@code text} in the history, or null when it has none. */
    public static String getPathId(View view, String text) {
        return PredictionHistoryManager.getPathID(view, text);
    }

    /** Remembers that clicks on the view with {@code pathId} were predicted as {@code predictedEvent}. */
    public static void addPrediction(String pathId, String predictedEvent) {
        PredictionHistoryManager.addPrediction(pathId, predictedEvent);
    }
}
