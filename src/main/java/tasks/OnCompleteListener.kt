/*
 * Play services' task completion listener, keeping its result type generic.
 */
package tasks

typealias OnCompleteListener<T> = com.google.android.gms.tasks.OnCompleteListener<T>
