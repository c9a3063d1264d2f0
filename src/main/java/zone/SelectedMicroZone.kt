/*
 * Exposes the model's SelectedMicroZone in package zone under the same name.
 */
package zone

typealias SelectedMicroZone = app.zone.model.SelectedMicroZone
