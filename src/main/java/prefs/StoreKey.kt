package prefs

/** The name of a preferences store; its file is datastore/<name>.preferences_pb in filesDir. */
data class StoreKey(val name: String)
