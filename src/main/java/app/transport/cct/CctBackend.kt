package app.transport.cct

/** A data transport backend (the Clearcut one), which decorates events before they are stored and sends them. */
typealias CctBackend = com.google.android.datatransport.runtime.backends.TransportBackend
