package search2

/**
 * The geo lookups a filter runtime environment uses.
 */
typealias FeatureSource = app.search2.GeoManager
