package app.debug

/** The debug settings of the app ([prefs.DebugSettings]) under the name these callers use. */
typealias GeohashGrid = prefs.DebugSettings
