/*
 * Opens the filter pickers as activities, routing each one to its own result launcher. Each open
 * method builds an Intent for one picker activity, puts its data into extras and hands it to
 * launchForResult with a request code. launchForResult wraps the Intent in the request type tied
 * to that code and passes it, along with the activity, to ActivityNavigator.launch. Results come
 * back through the three ActivityResultLaunchers given to the constructor, not through the request
 * codes.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import app.concurrency.ActivityNavigator
import app.math2.PickerIntents
import app.math2.createIntent
import app.results.ExpandablePickerRequest
import app.results.MultiSelectPickerRequest
import app.results.PickerRequest
import com.google.android.gms.internal.measurement.T1_2
import it.mivenia.android.filters.presentation.ExpandableSelectionActivity
import it.mivenia.android.filters.presentation.MultiSelectPickerActivity
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.widget.picker.NumericPickerActivity
import it.mivenia.android.widget.picker.PickerActivity
import sensor.BundleUtils
import java.util.LinkedHashMap

class PickerLauncher(
    private val activity: Activity,
    private val host: FragmentManager,
    private val pickerDialogLauncher: ActivityResultLauncher<in PickerRequest>,
    private val multiSelectPickerDialogLauncher: ActivityResultLauncher<in MultiSelectPickerRequest>,
    private val expandablePickerLauncher: ActivityResultLauncher<in ExpandablePickerRequest>,
) {

    /** The activity the pickers are opened from, for their texts. */
    val context: android.content.Context
        get() = activity

    /** The fragment manager the picker dialogs are shown with. */
    val fragmentManager: FragmentManager
        get() = host

    /**
     * Puts the expandable data in a bundle under "expandable_multi_select_data" in the "args"
     * extra, and puts the search, which may be null, in "search_args".
     */
    fun openExpandableSelection(
        initialExpandableMultiSelectData: LinkedHashMap<*, *>,
        initialSearch: Search?,
    ) {
        launchForResult(
            Intent(activity, ExpandableSelectionActivity::class.java)
                .putExtra(
                    "args",
                    BundleUtils.bundleOf(
                        Pair("expandable_multi_select_data", initialExpandableMultiSelectData))
                )
                .putExtra("search_args", initialSearch),
            REQUEST_CODE_EXP_MULTI_SEL
        )
    }

    /**
     * Any request code other than the three constants is ignored: no request is built and nothing
     * is launched. Example: openPicker and openNumericPicker both pass REQUEST_CODE_PICKER, so
     * both reach pickerDialogLauncher.
     */
    fun launchForResult(intent: Intent, requestCode: Int) {
        val activity = activity
        when (requestCode) {
            REQUEST_CODE_MULTI_SEL -> {
                val i = MultiSelectPickerRequest(intent)
                ActivityNavigator.launch(
                    multiSelectPickerDialogLauncher, i, activity
                )
            }
            REQUEST_CODE_EXP_MULTI_SEL -> {
                val i2 = ExpandablePickerRequest(intent)
                ActivityNavigator.launch(
                    expandablePickerLauncher, i2, activity
                )
            }
            REQUEST_CODE_PICKER -> {
                val activityResultLauncher = pickerDialogLauncher
                val request = PickerRequest(intent)
                ActivityNavigator.launch(
                    activityResultLauncher, request, activity
                )
            }
            else -> Unit
        }
    }

    fun openMultiSelectPicker(multiSelectData: LinkedHashMap<*, *>) {
        // The data is nested under "multi_select_data" inside the "args" extra of the intent
        // returned by T1_2.h.
        val intent: Intent = T1_2.h(activity, MultiSelectPickerActivity::class.java)
        intent.putExtra(
            "args",
            BundleUtils.bundleOf(
                Pair("multi_select_data", multiSelectData)))
        launchForResult(
            intent,
            REQUEST_CODE_MULTI_SEL
        )
    }

    fun openNumericPicker(numericLabels: LinkedHashMap<*, *>, initialSearch: Search?) {
        val intent = PickerIntents.createIntent(
            activity, numericLabels, initialSearch, NumericPickerActivity::class.java
        )
        launchForResult(
            intent, REQUEST_CODE_PICKER
        )
    }

    fun openPicker(extraPickerData: LinkedHashMap<*, *>) {
        // Unlike openNumericPicker, this passes no search to createIntent, only the data map.
        val intent = PickerIntents.createIntent(
            activity, extraPickerData, null, PickerActivity::class.java
        )
        launchForResult(
            intent, REQUEST_CODE_PICKER
        )
    }

    /**
     * The values only need to be distinct, since launchForResult switches on them to choose the
     * launcher.
     */
    private companion object {
        const val REQUEST_CODE_PICKER: Int = 30000
        const val REQUEST_CODE_MULTI_SEL: Int = 20000
        const val REQUEST_CODE_EXP_MULTI_SEL: Int = 10000
    }
}
