package results

/** Launches a screen opened for a result, logging instead of crashing when none can take it; see [launcher.ActivityLaunchers]. */
typealias ResultLaunchers = launcher.ActivityLaunchers
