package flagdefaults

/** The default flag values and their deserializer, behind the chained flag services. */
typealias FlagDefaults = files.FileHolder
