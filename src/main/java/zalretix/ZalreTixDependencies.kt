/*
 * Makes ZalreTixDependencies another name for DefaultGeoSyncManager, interchangeable at every use.
 */
package zalretix

typealias ZalreTixDependencies = syncmanager.DefaultGeoSyncManager
