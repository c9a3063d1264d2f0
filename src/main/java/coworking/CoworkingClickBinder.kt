package coworking

/** The ad detail's coworking section, which sends a tap on one of its spaces to its click action. */
typealias CoworkingClickBinder = ad.detail.CoWorkings
