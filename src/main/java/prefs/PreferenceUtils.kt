package prefs

/** Reads the default shared preferences of a context (the library's preference manager). */
typealias PreferenceUtils = androidx.preference.PreferenceManager
