/*
 * Another name for ZoneEntry: a zone with its children's ids.
 */
package zones

typealias MacrozoneMicrozones = ZoneEntry
