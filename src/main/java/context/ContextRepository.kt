package context

/**
 * Gives repositories the context they read resources and settings from; same as
 * [appcontext.ContextRepository].
 */
typealias ContextRepository = appcontext.ContextRepository
