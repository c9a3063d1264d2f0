package app.bridge

import app.callbacks.FiltersAdapter
import app.widget2.FormFieldState

/**
 * A callback bound to two objects, [payload] and [target]; [kind] tells what it is for. The filter
 * rows' listeners (adapterlisteners.RadioRowCheckedListener, kinds 1 to 3) are of this class, with
 * [payload] the [FiltersAdapter] and [target] the row the widget shows. Kind 3: the switch of a
 * filter row; turning the switch reports the row and its new state to the adapter's tag action.
 */
open class MultiCallback(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val target: Any?,
) : FormFieldState, com.google.android.gms.tasks.OnCompleteListener<Any?> {

    /** Kind 16: a run of the sync [payload] (a sync.SyncTask) settled; the next run is scheduled. */
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        if (kind == 16) (payload as sync.SyncTask).scheduleNext()
    }

    override fun onSwitchCheckedChanged(isChecked: Boolean) {
        if (kind == 3) {
            (payload as FiltersAdapter).onTagAction.invoke(target, isChecked)
        }
    }
}
