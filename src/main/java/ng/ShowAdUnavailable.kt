package ng

/** The home screen's event when the ad clicked is no longer available: a dialog says so. */
object ShowAdUnavailable
