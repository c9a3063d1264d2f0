package app.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Host of the expandable multi-selection list ([ExpandableSelectionFragment]); it is an activity,
 * told the selection when the user saves it.
 */
interface ExpandableMultiSelectStrategy {

    /**
     * Sets the host activity's result from [selection]: an empty selection reports
     * RESULT_CANCELED, any other RESULT_OK with the selection in the "args" bundle under
     * "expandable_multi_select_data".
     */
    fun invoke(selection: Map<String, String?>) {
        val activity = this as Activity
        if (selection.isEmpty()) {
            activity.setResult(Activity.RESULT_CANCELED)
        } else {
            val args = Bundle()
            args.putSerializable("expandable_multi_select_data", HashMap(selection))
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("args", args))
        }
    }
}
