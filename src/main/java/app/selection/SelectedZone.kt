package app.selection

/** A zone the user can select, under the name the zone loaders use. */
typealias SelectedZone = app.zone.model.SelectedZone
