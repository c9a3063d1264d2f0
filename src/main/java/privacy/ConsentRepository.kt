package privacy

/**
 * The consent repository handed to the analytics manager; the component binds it to the tracker
 * registry (the same binding id), so both names stand for one class.
 */
typealias ConsentRepository = tracker.TrackerRegistry
