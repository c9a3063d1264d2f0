package app.lifecycle

import android.view.View
import com.facebook.appevents.suggestedevents.PredictionHistoryManager

/**
 * The stored history of event predictions, keyed by the path of the clicked view, kept by the
 * Facebook SDK.
 */
object CacheFormat {

    /** The key of [view] showing [text] in the history, or null when it has none. */
    @JvmStatic
    fun getPathId(view: View, text: String): String? = PredictionHistoryManager.getPathID(view, text)

    /** Remembers that clicks on the view with [pathId] were predicted as [predictedEvent]. */
    @JvmStatic
    fun addPrediction(pathId: String, predictedEvent: String) {
        PredictionHistoryManager.addPrediction(pathId, predictedEvent)
    }
}
