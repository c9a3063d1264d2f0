package analytics

/**
 * The trackers enabled at start-up; the application sets the list once in onCreate.
 */
object Trackers {
    @JvmStatic
    var trackers: List<Tracker> = emptyList()
}
