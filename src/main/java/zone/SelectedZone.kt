/*
 * Exposes the model's SelectedZone in package zone under the same name.
 */
package zone

typealias SelectedZone = app.zone.model.SelectedZone
