/*
 * Another name for a Play services task with any nullable result.
 */
package tasks

typealias TaskHandle = com.google.android.gms.tasks.Task<Any?>
