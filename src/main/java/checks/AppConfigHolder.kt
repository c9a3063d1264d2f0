package checks

/** Argument checks, as the emoji font lookup names them. */
typealias AppConfigHolder = Checks
