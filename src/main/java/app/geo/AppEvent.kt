package app.geo

/** One logged app event: the Facebook SDK's [com.facebook.appevents.AppEvent]. */
typealias AppEvent = com.facebook.appevents.AppEvent
