package entries

/** Holds [payload] for work posted later. */
class EntryViewModel(@JvmField val payload: Any?)
