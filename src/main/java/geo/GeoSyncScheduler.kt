/*
 * Gives database.GeoSyncScheduler a second name in the geo package.
 */
package geo

typealias GeoSyncScheduler = database.GeoSyncScheduler
