/*
 * Another name for GeoSyncManager of the syncmanager package, in this package.
 */
package workers.factory

typealias AdInfoSerializer = syncmanager.GeoSyncManager
