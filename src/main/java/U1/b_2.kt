package U1

import android.os.Handler
import android.os.Looper

/**
 * Handlers whose messages are asynchronous, so they are not held back by sync barriers (the main
 * looper's layout passes, for example). Needs API 28, where Handler.createAsync exists.
 */
object b_2 {

    @JvmStatic
    fun a(looper: Looper): Handler = Handler.createAsync(looper)
}
