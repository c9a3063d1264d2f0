package X2

import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.firebase.messaging.reporting.MessagingClientEventExtension

/**
 * Small transport callbacks selected by [kind]: 8 encodes a delivery-metrics extension to its proto
 * bytes, 18 is the schedule callback that ignores the outcome of scheduling.
 */
class l(private val kind: Int) : Transformer<MessagingClientEventExtension, ByteArray>, TransportScheduleCallback {

    override fun apply(value: MessagingClientEventExtension): ByteArray = value.toByteArray()

    override fun onSchedule(error: Exception?) {
        // the export is best effort, nothing to do when scheduling failed
    }
}
