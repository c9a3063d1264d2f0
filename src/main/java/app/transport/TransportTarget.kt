package app.transport

/** Where a data transport sends its events: the backend, its extras and the priority. */
typealias TransportTarget = com.google.android.datatransport.runtime.TransportContext
