// Stand-in for Crashlytics' fatal exception handling task of an older firebase-crashlytics, under the
// package the app's minifier gave it (see j_2.kt): it records the crash on the controller.
package w8

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import java.util.concurrent.Callable

/**
 * Handles the crash [throwable] of [thread] at [timestampMillis] on [controller]'s worker: the fatal
 * event is recorded; the task it gives ends when the handling is done.
 */
class i_2(
    private val controller: j_2,
    private val timestampMillis: Long,
    private val throwable: Throwable,
    private val thread: Thread,
    private val settingsProvider: SettingsProvider,
) : Callable<Task<Any?>> {
    override fun call(): Task<Any?> {
        controller.fatalEvents.add(FatalEvent(timestampMillis / 1000, thread.name, throwable))
        return Tasks.forResult(null)
    }
}
