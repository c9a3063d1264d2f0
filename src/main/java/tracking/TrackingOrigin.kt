package tracking

/** The screen a tracked save started from: [events.SaveOrigin]. */
typealias TrackingOrigin = events.SaveOrigin
