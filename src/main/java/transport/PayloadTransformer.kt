package transport

/** Turns an event into the payload a transport sends. */
typealias PayloadTransformer = com.google.android.datatransport.Transformer<Any, Any>
