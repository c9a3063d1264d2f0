package network

/** Tells whether the device is online, from the context it holds; the same as [ConnectivityChecker]. */
typealias NetworkChecker = ConnectivityChecker
