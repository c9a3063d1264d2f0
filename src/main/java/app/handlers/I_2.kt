package app.handlers

/** The registry of measurement flags, under the name the flag readers touch it by. */
typealias I_2 = FlagRegistry
