package delivery

/** Where stored transport events are delivered: the data transport runtime's context. */
typealias DeliveryContext = com.google.android.datatransport.runtime.TransportContext
