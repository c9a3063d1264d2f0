package zone.list

/**
 * Receives the clicks of the zone list rows: a zone id from the expand arrow, or the clicked zone
 * model from a row.
 */
fun interface ZoneClickHandler : (Any?) -> Unit
