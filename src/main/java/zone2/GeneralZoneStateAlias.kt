/*
 * Lets GeneralZoneState be written wherever GeneralZoneStateModel is meant; same type.
 */
package zone2

typealias GeneralZoneState = GeneralZoneStateModel
