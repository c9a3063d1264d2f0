package handlers

import com.google.android.gms.common.ConnectionResult
import feedback.data.SendFeedbackModel

/** Hands a connection [result] to [model] on the thread that runs it. */
class ConnectionResultRunnable(
    private val model: SendFeedbackModel,
    private val result: ConnectionResult,
) : Runnable {

    override fun run() {
        model.notifyConnectionResult(result)
    }
}
