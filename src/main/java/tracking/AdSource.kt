package tracking

/** Where an ad detail was opened from: the screens and actions of the analytics entry points. */
typealias AdSource = app.analytics2.EntryPoint
