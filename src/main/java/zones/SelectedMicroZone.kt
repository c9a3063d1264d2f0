/*
 * Brings the app's SelectedMicroZone into the zones package under that name.
 */
package zones

typealias SelectedMicroZone = app.zone.model.SelectedMicroZone
