package app.context

/** Gives view models the context they read resources and settings from; the project's [appcontext.ContextRepository]. */
typealias ContextRepository = appcontext.ContextRepository
