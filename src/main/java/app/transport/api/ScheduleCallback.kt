package app.transport.api

/** Told once an event is scheduled: null on success, the failure otherwise. */
typealias ScheduleCallback = com.google.android.datatransport.TransportScheduleCallback
