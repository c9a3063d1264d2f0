package app.transport

/** Google's data transport runtime, which sends logged events to their backends. */
typealias TransportRegistry = com.google.android.datatransport.runtime.TransportRuntime
