package S4

import android.os.Handler
import android.os.Message

/**
 * The callback of the handler that recycles resources on the main thread: message 1 carries the
 * [w_2] to recycle. [kind] is kept for the handlers that share this callback; only 0 exists.
 */
class z_2(@JvmField val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            (msg.obj as w_2).c()
            return true
        }
        return false
    }
}
