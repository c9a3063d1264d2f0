package inappreview

import android.os.Process
import android.util.Log

/**
 * Logs the in-app review flow's messages under the PlayCore tag, each prefixed with the process
 * ids and the name of the part of the flow ([tag]) that writes it.
 */
class ReviewLogger(private val tag: String) {

    /** Logs [message] at info level. */
    fun log(message: String) {
        if (Log.isLoggable(LOG_TAG, Log.INFO)) {
            Log.i(LOG_TAG, "UID: [${Process.myUid()}]  PID: [${Process.myPid()}] $tag : $message")
        }
    }

    private companion object {
        const val LOG_TAG = "PlayCore"
    }
}
