package app.views

import android.view.View
import androidx.core.view.OneShotPreDrawListener

/** Runs work on a view at a later point of its drawing. */
object ViewListenerHelper {

    /**
     * Runs [action] once, right before [view] is next drawn; the returned listener removes itself
     * afterwards, or when the view is detached first.
     */
    @JvmStatic
    fun doOnPreDraw(view: View, action: Runnable): OneShotPreDrawListener = OneShotPreDrawListener.add(view, action)
}
