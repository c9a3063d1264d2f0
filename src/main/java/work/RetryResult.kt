/*
 * Another name for WorkManager's retry result of a worker, in this package.
 */
package work

typealias RetryResult = androidx.work.ListenableWorker.Result.Retry
