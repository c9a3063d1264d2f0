/*
 * Gives SelectedZone a second name for the zone screen code.
 */
package zone2

typealias ZoneDomainModel = app.zone.model.SelectedZone
