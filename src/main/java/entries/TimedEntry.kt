package entries

/**
 * An entry stamped with the time it was recorded, in milliseconds since the epoch; [timestamp] is
 * null when the time is not known. Lists of entries are shown newest first.
 */
class TimedEntry(val timestamp: Long?)
