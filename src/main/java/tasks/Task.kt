/*
 * A Play services task whose result may be any nullable value.
 */
package tasks

typealias Task = com.google.android.gms.tasks.Task<Any?>
