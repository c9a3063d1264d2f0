package tracking

/** Options of the Firebase tracker. */
typealias TrackingOptions = app.di.PropertyValueMapper
