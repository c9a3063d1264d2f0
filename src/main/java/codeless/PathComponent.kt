package codeless

/** One step of a Facebook codeless event path: the class, position and texts a view must match. */
typealias PathComponent = com.facebook.appevents.codeless.internal.PathComponent
