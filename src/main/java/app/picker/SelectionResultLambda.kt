/*
 * Turns a selection result into the hosting activity's result, then sends a back press to leave
 * the picker.
 */
package app.picker

import android.app.Activity
import android.content.Intent

internal fun SelectionResultLambda(
    result: Marker,
    fragment: PickerFragment
) {
    // A cancellation sets RESULT_CANCELED with no data; picker data sets RESULT_OK with both
    // selections and the picker info as intent extras.
    when (result) {
        CancelledResult -> fragment.activity?.setResult(Activity.RESULT_CANCELED)
        is PickerData -> {
            val pickerInfo = result.pickerInfo
            val firstItem = result.firstItem
            val secondItem = result.secondItem
            val intent = Intent().apply {
                putExtra("first_selection", firstItem)
                putExtra("second_selection", secondItem)
                putExtra("info_picker", pickerInfo)
            }
            fragment.activity?.setResult(Activity.RESULT_OK, intent)
        }
    }
    // The back press is sent for both result types; a detached fragment has no activity, so
    // nothing happens.
    val activity = fragment.activity
    activity?.onBackPressedDispatcher?.onBackPressed()
}
