package handlers

import android.os.Handler
import android.os.Looper

/** Handlers that post work to a given looper, such as the main thread's. */
object MainHandlers {

    /** A handler that runs what is posted to it on [looper]'s thread. */
    @JvmStatic
    fun from(looper: Looper): Handler = Handler(looper)
}
