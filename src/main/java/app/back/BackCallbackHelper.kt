package app.back

import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi

/**
 * Registers a platform back callback (predictive back, API 33 and above) on the dispatcher of the
 * window that holds a view.
 */
object BackCallbackHelper {

    /**
     * Registers [callback] on the back dispatcher found from [view] at the default priority. A view
     * not attached to a window has no dispatcher, and nothing is registered.
     */
    @RequiresApi(33)
    @JvmStatic
    fun registerBack(callback: OnBackInvokedCallback, view: View) {
        view.findOnBackInvokedDispatcher()
            ?.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
    }
}
