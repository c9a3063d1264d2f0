package app.view

import android.view.View
import androidx.core.view.doOnLayout

/** Runs work on a view once it can be measured. */
object ViewListenerHelper {

    /**
     * Runs [action] now when [view] is already laid out with no layout pending, otherwise once
     * after its next layout.
     */
    @JvmStatic
    fun runWhenReady(view: View, action: Runnable) {
        view.doOnLayout { action.run() }
    }
}
