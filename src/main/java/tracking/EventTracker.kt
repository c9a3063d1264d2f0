package tracking

/**
 * The event tracker handed to the analytics manager; the component binds it to the click tracker
 * (the same binding id), so both names stand for one class.
 */
typealias EventTracker = ClickTracker
