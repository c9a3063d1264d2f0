/*
 * Completes a Play services task that succeeds with no value (Void).
 */
package tasksupport

import com.google.android.gms.tasks.TaskCompletionSource

typealias TaskSource = TaskCompletionSource<Void?>
