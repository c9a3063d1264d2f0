package session

/** Tells whether the device is online, from the app context; the name the travel-time map gives it. */
typealias NetworkChecker = network.NetworkChecker
