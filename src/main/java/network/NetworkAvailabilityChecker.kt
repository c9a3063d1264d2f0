package network

/** Tells whether the device is connected, under the name the contact form uses. */
typealias NetworkAvailabilityChecker = ConnectivityChecker
