package messaging

import android.os.Handler
import android.os.Looper

/**
 * A handler whose messages and posted tasks run on [looper], built for the role [kind] names (as
 * the executors that post to it tell them apart). [async] asks for asynchronous messages, which an
 * app cannot have on its own handler, so tasks are posted in order either way.
 */
class LooperHandler @JvmOverloads constructor(
    looper: Looper,
    @JvmField val kind: Int,
    @JvmField val async: Boolean = false,
) : Handler(looper)
