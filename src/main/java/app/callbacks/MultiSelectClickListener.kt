/*
 * Handles button clicks in a MultiSelectDialogFragment: contextId 0 confirms the selection and
 * returns it as the picker activity's result, and any other contextId just goes back.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import it.mivenia.android.filters.presentation.MultiSelectPickerActivity

class MultiSelectClickListener(private val fragment: MultiSelectDialogFragment, val contextId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(contextId) {
            0 -> {
                // A missing key becomes an empty string rather than failing.
                val key = fragment.dataMap["key"] ?: ""
                // Values are joined with commas in the collection's iteration order, so a and b
                // give "a,b", and no selection gives an empty string.
                val values = fragment.selectedValues.toList().joinToString(",")
                val result = mapOf(
                    "key" to key,
                    "type" to "multi_selection",
                    "value0" to values
                )
                // The listener is the hosting picker activity, which returns the selection as its result
                val callback = fragment.listener
                // With no listener attached, nothing is returned and the click has no effect.
                if (callback != null) {
                    val activity = callback as MultiSelectPickerActivity
                    val intent = Intent()
                    intent.putExtra("args", bundleOf("multi_select_data" to result))
                    // The result has to be set before going back, so that the calling screen
                    // receives it.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.onBackPressed()
                }
            }
            else -> {
                // No result is set on this path.
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}
