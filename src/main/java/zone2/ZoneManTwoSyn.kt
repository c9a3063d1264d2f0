/*
 * Lets code refer to GalroRenWithMicroZoneUiModel by a shorter name.
 */
package zone2

typealias ZoneManTwoSyn = app.galroren.ui.GalroRenWithMicroZoneUiModel
