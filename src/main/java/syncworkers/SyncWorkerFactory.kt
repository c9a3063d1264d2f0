/*
 * Makes app.sync.work.SyncWorkerFactory reachable as syncworkers.SyncWorkerFactory under the same
 * simple name.
 */
package syncworkers

typealias SyncWorkerFactory = app.sync.work.SyncWorkerFactory
