package zone2

typealias ZoneManTwoSyn = app.zone.model.SelectedZone
