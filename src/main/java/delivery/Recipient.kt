package delivery

/** Who a message is delivered to; its [host] runs the delivery. */
interface Recipient {
    val host: DeliveryHost
}
