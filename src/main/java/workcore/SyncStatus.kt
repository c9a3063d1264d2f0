/*
 * Another name for WorkManager's WorkInfo.State, the state of one work, in this package.
 */
package workcore

typealias SyncStatus = androidx.work.WorkInfo.State
