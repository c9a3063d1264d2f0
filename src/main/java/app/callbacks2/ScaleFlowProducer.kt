package app.callbacks2

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import channels.ChannelPipe
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Emits the animator duration scale of the system settings each time [observer] signals on
 * [channel] that the setting at [uri] changed; the observer is registered with [resolver] while
 * the flow is collected and unregistered when collection ends. [continuation] is the generated
 * code's completion slot and is not used.
 */
class ScaleFlowProducer(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val observer: ContentObserver,
    private val channel: ChannelPipe,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<FlowCollector<Any?>, Continuation<Unit>, Any?> {

    override fun invoke(collector: FlowCollector<Any?>, completion: Continuation<Unit>): Any? =
        suspend { produce(collector) }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun produce(collector: FlowCollector<Any?>) {
        resolver.registerContentObserver(uri, false, observer)
        try {
            for (signal in channel) {
                collector.emit(Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f))
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }
}
