package viewhelpers

import android.view.View
import androidx.core.view.OneShotPreDrawListener

/**
 * Runs work against a view once it is laid out.
 */
object ViewListenerHelper {

    /** Runs [action] once, just before [view] is next drawn, when its size and position are known. */
    @JvmStatic
    fun attach(view: View, action: Runnable) {
        OneShotPreDrawListener.add(view, action)
    }
}
