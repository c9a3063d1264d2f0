package a6

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.Priority
import com.google.android.datatransport.ProductData

/*
 * Datatransport event parts under the names used by the delivery-metrics export.
 */

/** Product data carrying [productId]. */
fun b_2(productId: Int): ProductData = ProductData.withProductId(productId)

/** The payload encoding called [name], e.g. "proto". */
fun c_2(name: String): Encoding = Encoding.of(name)

/** An event carrying [payload] with the given [priority] and [productData]. */
fun <T> a_2(payload: T, priority: Priority, productData: ProductData): Event<T> = when (priority) {
    Priority.VERY_LOW -> Event.ofTelemetry(payload, productData)
    Priority.HIGHEST -> Event.ofUrgent(payload, productData)
    else -> Event.ofData(payload, productData)
}
