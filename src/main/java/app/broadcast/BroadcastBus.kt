package app.broadcast

/** The in-process broadcast bus the Facebook login state changes are announced on. */
typealias BroadcastBus = androidx.localbroadcastmanager.content.LocalBroadcastManager
