package tracking

/**
 * An area drawn on the search map, reported by the filter handler: a circle or a list of points.
 */
abstract class AreaShape
