/*
 * Another name for WorkManager's work states, from enqueued to cancelled, in this package.
 */
package work

typealias WorkState = androidx.work.WorkInfo.State
