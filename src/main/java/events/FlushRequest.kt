package events

/** A request to send the analytics events queued so far, made at [requestedAtMillis]. */
class FlushRequest(val requestedAtMillis: Long = System.currentTimeMillis())
