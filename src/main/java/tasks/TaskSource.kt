/*
 * Completes a Play services task with any nullable result; CompletionSource aliases it.
 */
package tasks

typealias TaskSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
