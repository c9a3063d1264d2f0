package app.selection

/** A micro zone the user can select, under the name the zone loaders use. */
typealias SelectedMicroZone = app.zone.model.SelectedMicroZone
