/*
 * A Play services task with any result, returned by success continuations.
 */
package tasks

typealias PendingTask = com.google.android.gms.tasks.Task<Any?>
