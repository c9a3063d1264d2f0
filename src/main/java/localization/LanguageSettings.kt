package localization

/** The language settings view models read and write, kept with the application context. */
typealias LanguageSettings = appcontext.ContextRepository
