package tracking

/**
 * The screen tracker handed to the analytics manager; the component binds it to the source
 * tracker (the same binding id), so both names stand for one class.
 */
typealias ScreenTracker = SourceTracker
