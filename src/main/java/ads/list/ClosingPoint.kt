package ads.list

/** The sync indicator is hidden: no sync is running. */
object ClosingPoint
