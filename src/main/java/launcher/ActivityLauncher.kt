package launcher

/**
 * The profile screen's launcher of other screens: the context holder of kind 5 that the profile
 * view model takes ([appcontext.ContextRepository]).
 */
typealias ActivityLauncher = appcontext.ContextRepository
