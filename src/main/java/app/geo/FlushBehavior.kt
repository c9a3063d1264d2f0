package app.geo

/** When queued app events are sent: automatically, or only on an explicit flush. */
typealias FlushBehavior = com.facebook.appevents.AppEventsLogger.FlushBehavior
