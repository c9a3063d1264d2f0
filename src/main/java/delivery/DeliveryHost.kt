package delivery

import kotlinx.coroutines.CoroutineScope

/** What runs the deliveries to a recipient: the work is launched in its [scope]. */
interface DeliveryHost {
    val scope: CoroutineScope
}
