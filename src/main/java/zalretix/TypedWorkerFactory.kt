/*
 * Lets code refer to SyncWorkerFactory as TypedWorkerFactory; both name one type.
 */
package zalretix

typealias TypedWorkerFactory = workers.factory.SyncWorkerFactory
