package app.transport

/** An event of a data transport, with its payload, times and metadata, as it is scheduled and stored. */
typealias TransportEvent = com.google.android.datatransport.runtime.EventInternal
