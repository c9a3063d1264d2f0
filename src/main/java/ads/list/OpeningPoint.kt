package ads.list

/** The sync indicator is shown: a sync is running or was asked for. */
object OpeningPoint
