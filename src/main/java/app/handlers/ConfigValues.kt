package app.handlers

/** The flag readers name the registry of configuration flags ConfigValues as well. */
typealias ConfigValues = FlagRegistry
