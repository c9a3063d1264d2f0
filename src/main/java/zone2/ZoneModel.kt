/*
 * Another name for SelectedZone within the zone2 package.
 */
package zone2

typealias ZoneModel = app.zone.model.SelectedZone
