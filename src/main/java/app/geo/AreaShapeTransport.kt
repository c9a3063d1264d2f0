package app.geo

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.Transport
import com.google.android.datatransport.TransportFactory
import com.google.android.datatransport.TransportScheduleCallback
import com.google.firebase.analytics.connector.AnalyticsConnector
import android.os.Bundle

/*
 * Calls of the delivery-metrics export under the names AreaShape uses.
 */

/** The transport called [name] for payloads of type [T], encoded with [encoding] by [transformer]. */
internal inline fun <reified T> TransportFactory.a(
    name: String,
    encoding: Encoding,
    transformer: Transformer<T, ByteArray>,
): Transport<T> = getTransport(name, T::class.java, encoding, transformer)

/** Schedules [event] for sending and reports the outcome to [callback]. */
internal fun <T> Transport<T>.N(event: Event<T>, callback: TransportScheduleCallback) = schedule(event, callback)

/** Logs the analytics event [name] with [params] on behalf of [origin]. */
internal fun AnalyticsConnector.a(origin: String, name: String?, params: Bundle) = logEvent(origin, name ?: "", params)
