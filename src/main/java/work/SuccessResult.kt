/*
 * Another name for WorkManager's success result of a worker, in this package.
 */
package work

typealias SuccessResult = androidx.work.ListenableWorker.Result.Success
